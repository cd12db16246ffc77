/*
 * Handles BannerView results for GdtBannerShowTask and updates the shared AdConfig banner state
 * that the banner timeout tasks read. A received ad clears bannerPending, counts the show and
 * resets MAX_ERROR_COUNT to 3. A failure spends one unit of that count and sets bannerPending, but
 * only while the count is above zero.
 */
package com.renvelix.sdk;

import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.config.AdConfig;

class GdtBannerListener implements BannerADListener {
    final GdtBannerShowTask owner;

    GdtBannerListener(GdtBannerShowTask gdtBannerShowTask) {
        owner = gdtBannerShowTask;
    }

    @Override
    public void onADReceiv() {
        Logger.d("GDTBannerAD onADReceiv");
        owner.manager.reportAdResult(1, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "GDT banner广告加载成功");
        AdConfig.bannerPending = false;
        AdConfig.bannerShowCount++;
        AdConfig.gdtBannerShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        owner.manager.bannerListener.onBannerAdLoad();
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.e("GDTBannerAD onNoAD:" + error.getErrorCode() + "," + error.getErrorMsg());
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.bannerPending = true;
            AdConfig.enableA = true;
            owner.manager.bannerListener.onNoAD(error.getErrorMsg());
        }
        // Every failure is reported, even when the count is already zero and the block above is
        // skipped.
        owner.manager.reportAdResult(0, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "GDT banner广告加载失败：" + error.getErrorMsg());
    }
}
