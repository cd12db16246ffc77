/*
 * Receives GDT native media ad events for GDTNativeVideoLayout. onADLoaded keeps the first
 * returned ad as layout.adData, builds the view and writes its pattern type to statusText,
 * preloading video for video ads. Status changes refresh the layout only for that same ad, and
 * onADVideoLoaded hands control to layout.onVideoLoaded. A load failure is shown in statusText;
 * other errors, exposure and clicks are only logged.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeVideoAdListener implements NativeMediaAD.NativeMediaADListener{
    final GDTNativeVideoLayout layout;

    NativeVideoAdListener(GDTNativeVideoLayout layout){
        this.layout=layout;
    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError error) {
        layout.statusText.setText(String.format("广告加载失败，错误码：%d，错误信息：%s", error.getErrorCode(),
                error.getErrorMsg()));
    }

    @Override
    public void onADError(NativeMediaADData ad, com.qq.e.comm.util.AdError error) {
        Log.i(GDTNativeVideoLayout.TAG, ad.getTitle() + " onADError, error code: "
                + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
    }

    @Override
    public void onADExposure(NativeMediaADData ad) {
        Log.i(GDTNativeVideoLayout.TAG, ad.getTitle() + " onADExposure");
    }

    @Override
    public void onADStatusChanged(NativeMediaADData ad) {
        if(ad == null)
            return;
        // Events for any other ad from the same loader are ignored; only the ad held in
        // layout.adData triggers a refresh.
        if(!ad.equals(layout.adData))
            return;
        layout.refreshStatus();
    }

    @Override
    public void onADClicked(NativeMediaADData ad) {
        Log.i(GDTNativeVideoLayout.TAG, ad.getTitle() + " onADClicked");
    }

    @Override
    public void onADLoaded(List<NativeMediaADData> list) {
        // An empty list leaves adData and the view unchanged, and any ads past the first are
        // ignored.
        if (list.size() > 0) {
            layout.adData = list.get(0);
            layout.initAdView();
            // Pattern types other than these three leave statusText unchanged.
            if (layout.adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                layout.adData.preLoadVideo();
                layout.statusText.setText("getAdPatternType() == AdPatternType.NATIVE_VIDEO：这是一条视频广告");
            } else if (layout.adData.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT) {
                layout.statusText.setText("getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT：这是一条两图两文广告");
            } else if (layout.adData.getAdPatternType() == AdPatternType.NATIVE_3IMAGE) {
                layout.statusText.setText("getAdPatternType() == AdPatternType.NATIVE_3IMAGE：这是一条三小图广告");
            }
        }
    }

    @Override
    public void onADVideoLoaded(NativeMediaADData nativeMediaADData) {
        Log.i(GDTNativeVideoLayout.TAG, nativeMediaADData.getTitle() + " ---> 视频素材加载完成");
        layout.onVideoLoaded();
    }
}
