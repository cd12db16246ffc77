/*
 * A Runnable that empties the banner container and adds a new AdView built with AdConfig's banner
 * position id and a JlBannerListener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.AdView;

class JlBannerShowTask implements Runnable {
    final ADManager manager;

    JlBannerShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.bannerContainer.removeAllViews();
        manager.bannerContainer.addView(new AdView(ADManager.activity, AdConfig.bannerPosId, new JlBannerListener(this)));
    }
}
