/*
 * Timer task for the JL splash attempt. If splashPending is still set when it fires and error
 * budget remains, it reports a timeout and dispatches the type-5 entry from bannerAdList as the
 * fallback ad.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It falls back only while splashPending is set and error budget remains.
 */
class JLSplashTimeoutTask extends TimerTask {
    final ADManager manager;

    JLSplashTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("JLSplashAD Timer--JL-isSADTimeOut:" + AdConfig.splashPending + "\nmAdCount:" + AdConfig.MAX_ERROR_COUNT);
        if (AdConfig.splashPending) {
            if (AdConfig.MAX_ERROR_COUNT > 0) {
                manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "JL开屏广告 load timeout");
                // With no type-5 entry, the timeout is reported but nothing is dispatched.
                AdInfoData adInfoData = manager.findAdInfoByType(manager.bannerAdList, 5);
                if (adInfoData != null) {
                    manager.dispatchAd(adInfoData);
                }
            }
        }
    }
}
