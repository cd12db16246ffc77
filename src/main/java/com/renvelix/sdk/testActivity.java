/*
 * Test screen that starts ADManager init in onCreate. Once initState is set to 1, three buttons
 * show a splash, a banner or a reward video in this screen's containers. The static setInitState
 * and getAdContainer give other classes in the package access to these private fields.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tmgp.klkwx.fy.R;

/**
 * SDK 自测页面：初始化成功后才能展示开屏、banner 和激励视频。
 */
public class testActivity extends Activity implements View.OnClickListener {
    private static final String APP_ID = "10000132";
    private static final String PROJECT_ID = "10000";

    private int initState;
    private View adContainer;
    private FrameLayout splashContainer;
    private FrameLayout bannerContainer;

    /**
     * Static so that helper listeners in this package can record the init result; onClick treats
     * only the value 1 as ready.
     */
    static void setInitState(testActivity activity, int state) {
        activity.initState = state;
    }

    static View getAdContainer(testActivity activity) {
        return activity.adContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        adContainer = findViewById(R.id.ad_container);
        splashContainer = findViewById(R.id.splash_container);
        bannerContainer = findViewById(R.id.banner_container);
        findViewById(R.id.btn_splash).setOnClickListener(this);
        findViewById(R.id.btn_banner).setOnClickListener(this);
        findViewById(R.id.btn_reward).setOnClickListener(this);
        ADManager.getInstance(this).init(APP_ID, PROJECT_ID, new TestActivityInitListener(this));
    }

    @Override
    public void onClick(View view) {
        // Any other state, including the initial 0, makes every button do nothing.
        if (initState != 1) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_splash) {
            // adContainer is hidden before the splash request, so the splash is shown with the
            // button panel gone.
            adContainer.setVisibility(View.GONE);
            ADManager.getInstance(this).showSplashAD(this, splashContainer, new TestActivitySplashListener(this), 3000);
        } else if (id == R.id.btn_banner) {
            ADManager.getInstance(this).showBannerAD(this, bannerContainer, new TestActivityBannerListener(this));
        } else if (id == R.id.btn_reward) {
            ADManager.getInstance(this).showRewardVideoAD(this, new TestActivityRewardListener(this));
        }
    }
}
