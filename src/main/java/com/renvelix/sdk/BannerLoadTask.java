/*
 * Loads a banner through the TT ad SDK. It clears bannerContainer, stores a native loader on
 * adManager.ttAdNative, then requests a 600x257 banner for bannerPosId with deep links allowed.
 * Results go to a TTBannerLoadListener that is given this task and so reaches adManager.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.config.AdConfig;

class BannerLoadTask implements Runnable {
    final ADManager adManager;

    BannerLoadTask(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.showLogToast("头条广告");
        adManager.bannerContainer.removeAllViews();
        // Goes through TTAdManagerHolder, so bannerAppId takes effect only on the first call in the
        // process.
        adManager.ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity,AdConfig.bannerAppId).createAdNative(ADManager.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.bannerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .build();
        adManager.ttAdNative.loadBannerAd(adSlot, new TTBannerLoadListener(this));
    }
}
