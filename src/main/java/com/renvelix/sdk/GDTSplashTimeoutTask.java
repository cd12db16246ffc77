package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, not the UI thread.
 */
class GDTSplashTimeoutTask extends TimerTask {
    final ADManager manager;

    GDTSplashTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("GDTSplashAD Timer--GDT-isSADTimeOut:" + AdConfig.splashPending + "\nmAdCount:" + AdConfig.MAX_ERROR_COUNT);
        // splashPending still true means no success callback has cleared it yet. Both that and a
        // remaining error budget are needed before falling back.
        if (AdConfig.splashPending) {
            if (AdConfig.MAX_ERROR_COUNT > 0) {
                manager.reportAdResult(0, AdConfig.splashCid, AdConfig.splashSdkType + "", "GDT开屏广告 load timeout");
                // Falls back to the type-3 entry of bannerAdList. If there is none, nothing is
                // shown.
                AdInfoData adInfoData = manager.findAdInfoByType(manager.bannerAdList, 3);
                if (adInfoData != null) {
                    manager.dispatchAd(adInfoData);
                }
            }
        }
    }
}
