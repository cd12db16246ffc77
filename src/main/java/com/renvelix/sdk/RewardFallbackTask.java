package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.VideoAd;

import mobi.oneway.sdk.OWRewardedAd;

/**
 * Plays the reward video of the SDK named by rewardPlatform. Each branch also needs its enable flag, and
 * TT and GDT need a loaded ad object.
 */
class RewardFallbackTask implements Runnable {
	final ADManager manager;

	RewardFallbackTask(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		switch (AdConfig.rewardPlatform) {
			case "TT":
				if (manager.ttRewardVideoAd != null && AdConfig.ttRewardEnabled) {
					manager.showLogToast("头条广告");
					manager.ttRewardVideoAd.showRewardVideoAd(ADManager.activity);
				}
				break;
			case "GDT":
				if (manager.gdtRewardVideoAd != null && AdConfig.gdtRewardEnabled) {
					manager.showLogToast("广点通广告");
					manager.gdtRewardVideoAd.showAD();
				}
				break;
			case "JL":
				if (AdConfig.jlRewardEnabled) {
					manager.showLogToast("聚量广告");
					VideoAd.getInstance().playVideoAd(ADManager.activity);
				}
				break;
			case "LM":
				if (AdConfig.lmRewardEnabled) {
					manager.showLogToast("蓝莓广告");
					manager.playLMRewardVideo();
				}
				break;
			case "OW":
				if (AdConfig.owRewardEnabled) {
					manager.showLogToast("OneWay广告");
					OWRewardedAd.show(ADManager.activity);
				}
				break;
		}
	}
}
