package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;

import mobi.oneway.sdk.OWInterstitialImageAd;

/**
 * Shows the interstitial of the SDK named by interstitialPlatform. Each branch also needs its enable flag, and
 * all but OW need a loaded ad object.
 */
class ShowInterstitialTask implements Runnable {
	final ADManager manager;

	ShowInterstitialTask(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// A null interstitialPlatform throws in a string switch. An unknown key shows nothing.
		switch (AdConfig.interstitialPlatform) {
			case "OW":
				if (AdConfig.owInterstitialEnabled) {
					manager.showLogToast("OneWay广告");
					Logger.d("OW  showIAD");
					OWInterstitialImageAd.show(ADManager.activity);
				}
				break;
			case "GDT":
				if (manager.gdtInterstitialAd != null) {
					if (AdConfig.gdtInterstitialEnabled) {
						manager.showLogToast("广点通广告");
						Logger.d("GDT  showIAD");
						manager.gdtInterstitialAd.show();
					}
				}
				break;
			case "TT":
				if (manager.ttInteractionAd != null) {
					if (AdConfig.ttInterstitialEnabled) {
						manager.showLogToast("头条广告");
						Logger.d("TT  showIAD");
						manager.ttInteractionAd.showInteractionAd(ADManager.activity);
					}
				}
				break;
			case "JL":
				if (manager.uniplayInterstitialAd != null) {
					if (AdConfig.jlInterstitialEnabled) {
						manager.showLogToast("聚量广告");
						Logger.d("JL  showIAD");
						manager.uniplayInterstitialAd.a(ADManager.activity);
					}
				}
				break;
		}
	}
}
