/*
 * A Runnable that replaces the banner container's content with a new BannerView built from
 * AdConfig's banner app and position ids.
 */
package com.renvelix.sdk;

import com.qq.e.ads.banner.BannerView;
import com.renvelix.sdk.config.AdConfig;

class GdtBannerShowTask implements Runnable {
    final ADManager manager;

    GdtBannerShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showLogToast("广点通广告");
        manager.bannerContainer.removeAllViews();
        BannerView bannerView = new BannerView(ADManager.activity, AdConfig.bannerAppId, AdConfig.bannerPosId);
        bannerView.setADListener(new GdtBannerListener(this));
        manager.bannerContainer.addView(bannerView);
        // The listener is set and the view attached before loadAD, so GdtBannerListener gets the
        // load result.
        bannerView.loadAD();
    }
}
