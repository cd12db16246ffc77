/*
 * A Runnable that clears jlInterstitialFailed, creates an InterstitialAD from the entry's position
 * id, stores it on the manager and starts its load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;
import com.uniplay.adsdk.InterstitialAd;

class JlInterstitialInitTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	JlInterstitialInitTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		AdConfig.jlInterstitialFailed = false;
		// The ad is kept on the manager, so it stays reachable after this task returns.
		manager.uniplayInterstitialAd = new InterstitialAd(ADManager.activity, adInfo.getAdPosId(), new JlInterstitialListener(this));
		manager.uniplayInterstitialAd.loadInterstitialAd();
	}
}
