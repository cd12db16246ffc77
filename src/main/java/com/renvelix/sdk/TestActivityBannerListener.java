/*
 * Banner listener for testActivity whose load and no-ad callbacks are both empty, so banner
 * results have no effect on the activity.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.BannerAdListener;

class TestActivityBannerListener implements BannerAdListener {
    final testActivity activity;

    TestActivityBannerListener(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoad() {

    }

    @Override
    public void onNoAD(String error_msg) {

    }
}
