/*
 * When the timer fires while a banner is still pending and the count is above zero, this reports a
 * timeout and passes the bannerAdList entry found for type 1 to dispatchBannerAd.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It falls back only while bannerPending is set and error budget remains.
 */
class JlBannerTimeoutTask extends TimerTask {
    final ADManager manager;

    JlBannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("JLBannerAD Timer--JL-isBADTimeOut:" + AdConfig.bannerPending + "\nmAdCount:" + AdConfig.MAX_ERROR_COUNT);
        if (AdConfig.bannerPending) {
            if (AdConfig.MAX_ERROR_COUNT > 0) {
                manager.reportAdResult(0, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "JL banner广告 load timeout");
                AdInfoData adInfoData = manager.findAdInfoByType(manager.bannerAdList, 1);
                // A null lookup ends the task after the report. This task never changes
                // bannerPending or MAX_ERROR_COUNT.
                if (adInfoData != null) {
                    manager.dispatchBannerAd(adInfoData);
                }
            }
        }
    }
}
