/*
 * When the timer fires while splashPending is set and MAX_ERROR_COUNT is above zero, this reports
 * a splash timeout with AdConfig's splash ids. It then passes the type-1 entry of the manager's
 * bannerAdList to dispatchAd.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It falls back only while splashPending is set and error budget remains.
 */
class OwSplashTimeoutTask extends TimerTask {
    final ADManager manager;

    OwSplashTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("OWSplashAD Timer--OW-isSADTimeOut:" + AdConfig.splashPending + "\nmAdCount:" + AdConfig.MAX_ERROR_COUNT);
        if (AdConfig.splashPending) {
            if (AdConfig.MAX_ERROR_COUNT > 0) {
                manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "OW开屏广告 load timeout");
                AdInfoData adInfoData = manager.findAdInfoByType(manager.bannerAdList, 1);
                // A null lookup ends the task after the report. splashPending and the count are
                // left as they were.
                if (adInfoData != null) {
                    manager.dispatchAd(adInfoData);
                }
            }
        }
    }
}
