/*
 * A Runnable that builds an InterstitialAD for the given entry through
 * ADManager.createGdtInterstitial, attaches GdtInterstitialListener, then starts the load.
 */
package com.renvelix.sdk;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.renvelix.sdk.config.AdInfoData;

class GdtInterstitialShowTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	GdtInterstitialShowTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		InterstitialAD interstitialAD = manager.createGdtInterstitial(ADManager.activity, adInfo);
		// The listener is attached before loadAD so no load result is missed.
		interstitialAD.setADListener(new GdtInterstitialListener(this));
		interstitialAD.loadAD();
	}
}
