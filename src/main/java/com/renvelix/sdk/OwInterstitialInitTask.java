/*
 * A runnable that clears owInterstitialFailed and, the first time owInterstitialNeedsInit is found
 * true, configures the OneWay SDK with the ad's app id and registers an OwInterstitialListener.
 * Later runs only log whether the ad is ready.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import mobi.oneway.sdk.OWInterstitialImageAd;
import mobi.oneway.sdk.OnewaySdk;

class OwInterstitialInitTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	OwInterstitialInitTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		AdConfig.owInterstitialFailed = false;
		// Configure and init run only once, while owInterstitialNeedsInit is still true.
		if(AdConfig.owInterstitialNeedsInit) {
			// The flag is cleared before the SDK calls, so a later run skips init even if
			// configure throws.
			AdConfig.owInterstitialNeedsInit = false;
			//初始化插屏广告
			OnewaySdk.configure(ADManager.activity, adInfo.getAdAppId());
			OWInterstitialImageAd.init(new OwInterstitialListener(this));
		}

		Logger.d("OWInterstitialImageAd.isReady() = " + OWInterstitialImageAd.isReady());
	}
}
