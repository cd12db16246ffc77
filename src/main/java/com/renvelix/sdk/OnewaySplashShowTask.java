package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;

import mobi.oneway.sdk.OWSplashAd;
import mobi.oneway.sdk.OnewaySdk;

class OnewaySplashShowTask implements Runnable {
    final ADManager manager;

    OnewaySplashShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Empties the container, then configures OnewaySdk with splashAppId on every run before show
        // is called.
        manager.splashContainer.removeAllViews();
        OnewaySdk.configure(ADManager.activity, AdConfig.splashAppId);
        OWSplashAd.show(manager.splashContainer, new OnewaySplashListener(this), 10000L);
    }
}
