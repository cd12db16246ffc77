/*
 * Turns GDT splash callbacks into calls on ADManager's splashListener and updates the shared
 * AdConfig splash state. A shown ad reports success, counts the show and resets MAX_ERROR_COUNT. A
 * missing ad spends one unit of that error budget, marks splashPending, forwards the error and is
 * reported either way. Click, dismiss and a zero tick clear splashContainer before notifying the
 * listener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

class GDTSplashListener implements SplashADListener {
    final GDTSplashShowTask owner;

    GDTSplashListener(GDTSplashShowTask task) {
        this.owner = task;
    }

    @Override
    public void onADClicked() {
        Logger.d("GDTSplashAD onADClicked");
        owner.manager.splashContainer.removeAllViews();
        owner.manager.splashListener.onAdClicked();
    }

    @Override
    public void onADDismissed() {
        Logger.d("GDTSplashAD onADDismissed");
        owner.manager.splashContainer.removeAllViews();
        owner.manager.splashListener.onADDismissed();
    }

    @Override
    public void onADPresent() {
        Logger.d("GDTSplashAD onADPresent");
        // A shown ad resets the error budget to 3 and clears splashPending, so a pending
        // GDTSplashTimeoutTask later finds nothing to do.
        owner.manager.reportAdResult(1, AdConfig.splashCid, AdConfig.splashSdkType + "", "GDT开屏广告加载成功");
        AdConfig.splashPending = false;
        AdConfig.splashShowCount++;
        AdConfig.gdtSplashShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        owner.manager.splashListener.onAdShow();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Only a tick at or below zero counts as a skip; every earlier tick does nothing.
        if ((millisUntilFinished) <= 0) {
            Logger.d("GDTSplashAD onADTick:" + millisUntilFinished);
            owner.manager.splashContainer.removeAllViews();
            owner.manager.splashListener.onAdSkip();
        }
    }

    @Override
    public void onADExposure() {
        Logger.d("GDTSplashAD onADExposure");
        // Exposure clears splashPending but does not count a show or reset the budget.
        AdConfig.splashPending = false;
    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError error) {
        Logger.e("GDTSplashAD onNoAD:" +
                error.getErrorCode() + "," + error.getErrorMsg());

        // Once the budget reaches zero, the error is no longer forwarded and splashPending is left
        // as it is, but the failure is still reported below. Starting from 3, three failures
        // forward errors and the fourth is only reported.
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.splashPending = true;
            AdConfig.enableA = true;
            owner.manager.splashListener.onError(error.getErrorCode(), error.getErrorMsg());
        }
        owner.manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "GDT 开屏广告加载失败：" + error.getErrorMsg());
    }
}
