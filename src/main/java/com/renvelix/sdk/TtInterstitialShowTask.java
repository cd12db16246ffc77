/*
 * Builds a TT AdNative for the ad info's app id, stores it on the manager, and requests a 600x600
 * interstitial for the position id; the results go to a new TtInterstitialListener tied to this
 * task.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.config.AdInfoData;

class TtInterstitialShowTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	TtInterstitialShowTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		manager.ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity, adInfo.getAdAppId()).createAdNative(ADManager.activity);
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(adInfo.getAdPosId())
				.setSupportDeepLink(true)
				.setImageAcceptedSize(600, 600)
				.build();
		manager.ttAdNative.loadInteractionAd(adSlot, new TtInterstitialListener(this));
	}
}
