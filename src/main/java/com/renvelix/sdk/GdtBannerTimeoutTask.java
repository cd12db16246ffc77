/*
 * When the timer fires while a banner is still pending, this reports a timeout and passes the
 * bannerAdList entry found for type 3 to dispatchBannerAd.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It falls back only while bannerPending is set and error budget remains.
 */
class GdtBannerTimeoutTask extends TimerTask {
    final ADManager manager;

    GdtBannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("GDTBannerAD Timer--GDT-isBADTimeOut:" + AdConfig.bannerPending + "\nmAdCount:" + AdConfig.MAX_ERROR_COUNT);
        if (AdConfig.bannerPending) {
            if (AdConfig.MAX_ERROR_COUNT > 0) {
                // The report comes before the lookup, so the timeout is recorded even when no
                // fallback entry is found.
                manager.reportAdResult(0, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "GDT banner广告 load timeout");
                AdInfoData adInfoData = manager.findAdInfoByType(manager.bannerAdList, 3);
                // If the lookup returns null, the task ends with nothing dispatched. This task
                // never lowers MAX_ERROR_COUNT or clears bannerPending.
                if (adInfoData != null) {
                    manager.dispatchBannerAd(adInfoData);
                }
            }
        }
    }
}
