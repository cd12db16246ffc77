/*
 * A Runnable that empties the splash container and creates a SplashAD in it, using AdConfig's
 * splash app and position ids, with GDTSplashListener receiving this task.
 */
package com.renvelix.sdk;

import com.qq.e.ads.splash.SplashAD;
import com.renvelix.sdk.config.AdConfig;

class GDTSplashShowTask implements Runnable {
    final ADManager manager;

    GDTSplashShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showLogToast("广点通广告");
        manager.splashContainer.removeAllViews();
        new SplashAD(ADManager.activity, manager.splashContainer, AdConfig.splashAppId, AdConfig.splashPosId, new GDTSplashListener(this));
    }
}
