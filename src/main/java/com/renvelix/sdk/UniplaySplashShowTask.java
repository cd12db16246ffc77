/*
 * Starts a Uniplay splash by emptying splashContainer and then building a SplashAdView on it for
 * splashPosId. The view gets a new UniplaySplashListener that holds this task and so reaches
 * manager.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.SplashAdView;

class UniplaySplashShowTask implements Runnable {
    final ADManager manager;

    UniplaySplashShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.splashContainer.removeAllViews();
        new SplashAdView(ADManager.activity, manager.splashContainer, AdConfig.splashPosId, new UniplaySplashListener(this));

    }
}
