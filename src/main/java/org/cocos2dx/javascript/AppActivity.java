/*
 * Cocos2d-x game activity that sets up the ad helpers and the ReYun statistics SDK on create, and
 * passes permission results and the stop event on to the shared ADManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.renvelix.sdk.ADManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsHelper.init(this);
        AdsHelper.initAds();
        ReYunStatic.initSDK(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ADManager gets every permission result, whatever the request code, after the base class
        // has handled it.
        ADManager.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 保存当天的广告展示次数
        ADManager.getInstance(this).onStop();
    }
}
