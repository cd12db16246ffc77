/*
 * Receives Uniplay splash callbacks, logged as JL show, click, failure and dismiss, and drives
 * splashListener and the shared AdConfig state from them. Click and dismiss are posted to the UI
 * thread through small Runnables that clear splashContainer first. Show and failure run on the
 * calling thread.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.SplashAdListener;

class UniplaySplashListener implements SplashAdListener {
    final UniplaySplashShowTask task;

    UniplaySplashListener(UniplaySplashShowTask task) {
        this.task = task;
    }

    /**
     * The body matches the other networks' show handling: report success, clear splashPending, bump
     * counters, reset the budget to 3.
     */
    @Override
    public void a() {
        Logger.d("JLSplashAD   onSplashAdShow");
        task.manager.reportAdResult(1, AdConfig.splashCid, AdConfig.splashSdkType + "", "JL开屏广告加载成功");
        AdConfig.splashPending = false;
        AdConfig.splashShowCount++;
        AdConfig.jlSplashShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        task.manager.splashListener.onAdShow();

    }

    @Override
    public void b() {
        Logger.d("JLSplashAD   onSplashAdClick");
        ADManager.activity.runOnUiThread(new UniplaySplashClickTask(this));
    }

    @Override
    public void a(String errorMsg) {
        Logger.e("JLSplashAD   onSplashAdFailed:" + errorMsg);
        // Only while MAX_ERROR_COUNT is above zero does a failure spend one unit, set
        // splashPending and forward code -2. The failure report always goes out.
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.splashPending = true;
            AdConfig.enableA = true;
            task.manager.splashListener.onError(-2, errorMsg);
        }
        task.manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "JL开屏广告加载失败：" + errorMsg);
    }

    @Override
    public void c() {
        Logger.d("JLSplashAD   onSplashAdDismiss");
        ADManager.activity.runOnUiThread(new UniplaySplashDismissTask(this));
    }
}
