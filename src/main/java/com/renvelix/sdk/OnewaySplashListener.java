/*
 * Maps Oneway splash callbacks onto ADManager's splashListener and the shared AdConfig splash
 * state, following the same rules as the GDT and Uniplay listeners. An error spends one unit of
 * MAX_ERROR_COUNT, sets splashPending and forwards code -2 with the SDK error and message joined
 * by a colon. Forwarding stops once the budget is spent, but every error is still reported.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;

import mobi.oneway.sdk.OWSplashAdListener;
import mobi.oneway.sdk.OnewaySdkError;

class OnewaySplashListener implements OWSplashAdListener {
    final OnewaySplashShowTask task;

    OnewaySplashListener(OnewaySplashShowTask task) {
        this.task = task;
    }

    /**
     * A success resets MAX_ERROR_COUNT to 3 and clears splashPending, so the timeout path does nothing.
     */
    @Override
    public void onAdShow() {
        Logger.d("OWSplashAD onAdShow");
        task.manager.reportAdResult(1, AdConfig.splashCid, AdConfig.splashSdkType + "", "OW开屏广告加载成功");
        AdConfig.splashPending = false;
        // splashShowCount counts shows across all networks, while owSplashShowCount counts only
        // this one.
        AdConfig.splashShowCount++;
        AdConfig.owSplashShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        task.manager.splashListener.onAdShow();
    }

    @Override
    public void onAdError(OnewaySdkError onewaySdkError, String s) {
        Logger.e("OWSplashAD onAdError\nonewaySdkError:" + onewaySdkError + ":" + s);
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.splashPending = true;
            AdConfig.enableA = true;
            task.manager.splashListener.onError(-2, onewaySdkError + ":" + s);
        }
        task.manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "OW开屏广告加载失败：" + onewaySdkError + ":" + s);
    }

    @Override
    public void onAdFinish() {
        // Unlike click here and the other networks' dismiss handlers, finish does not clear
        // splashContainer.
        Logger.d("OWSplashAD onAdFinish");
        task.manager.splashListener.onADDismissed();
    }

    @Override
    public void onAdClick() {
        Logger.d("OWSplashAD onAdClick");
        task.manager.splashContainer.removeAllViews();
        task.manager.splashListener.onAdClicked();
    }
}
