/*
 * Handles AdView banner results for JlBannerShowTask under the same shared-state rules the banner
 * timeout tasks depend on. A shown ad clears bannerPending, counts the show and resets
 * MAX_ERROR_COUNT to 3. An error spends one unit of the count, sets bannerPending and notifies
 * bannerListener, but only while the count is above zero.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.AdBannerListener;

class JlBannerListener implements AdBannerListener {
    final JlBannerShowTask owner;

    JlBannerListener(JlBannerShowTask jlBannerShowTask) {
        owner = jlBannerShowTask;
    }

    @Override
    public void onAdShow() {
        Logger.d("JLBannerAD onAdShow");
        owner.manager.reportAdResult(1, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "JL banner广告加载成功");
        AdConfig.bannerPending = false;
        AdConfig.bannerShowCount++;
        AdConfig.jlBannerShowCount++;
        AdConfig.enableA = true;
        AdConfig.MAX_ERROR_COUNT = 3;
        owner.manager.bannerListener.onBannerAdLoad();
    }

    @Override
    public void onAdError(String error) {
        Logger.e("JLBannerAD onAdError:" + error);
        if (AdConfig.MAX_ERROR_COUNT > 0) {
            AdConfig.MAX_ERROR_COUNT--;
            AdConfig.bannerPending = true;
            AdConfig.enableA = true;
            owner.manager.bannerListener.onNoAD(error);
        }
        // The failure report is sent in every case, whatever the count.
        owner.manager.reportAdResult(0, AdConfig.bannerCid, AdConfig.bannerSdkType + "", "JL banner广告加载失败：" + error);
    }
}
