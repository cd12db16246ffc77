/*
 * Handles the TT banner load result for the BannerLoadTask that owns it and updates the shared
 * AdConfig state that TtBannerTimeoutTask later reads.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.renvelix.sdk.config.AdConfig;

class TTBannerLoadListener implements TTAdNative.BannerAdListener {
    final BannerLoadTask owner;

    TTBannerLoadListener(BannerLoadTask bannerLoadTask) {
        owner = bannerLoadTask;
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        Logger.d("TTBannerAD onBannerAdLoad");
        // Clearing the container first means a new banner replaces the old one, so the container
        // never holds two banner views.
        owner.adManager.bannerContainer.removeAllViews();
        owner.adManager.bannerContainer.addView(ad.getBannerView());
        owner.adManager.reportAdResult(1, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "TT banner广告加载成功");
        // Clearing bannerPending stops TtBannerTimeoutTask from falling back to another network
        // after this success, and the error budget goes back to 3.
        AdConfig.bannerPending = false;
        AdConfig.bannerShowCount++;
        AdConfig.ttBannerShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        owner.adManager.bannerListener.onBannerAdLoad();
    }

    @Override
    public void onError(int code, String msg) {
        Logger.e("TTBannerAD onError:" + code + "," + msg);
        // Once the budget reaches 0, the app listener is no longer told and bannerPending is left
        // as it was, but the failure report below still goes out.
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.bannerPending = true;
            AdConfig.enableA = true;
            owner.adManager.bannerListener.onNoAD(msg);
        }
        owner.adManager.reportAdResult(0, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "TT banner广告加载失败：" + msg);
    }
}
