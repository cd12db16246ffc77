/*
 * Handles OWRewardedAd events for one AdInfoData and forwards them to manager.rewardListener
 * whenever one is set. Ready clears owRewardFailed and signals cached. A show also clears it,
 * resets MAX_ERROR_COUNT to 3, bumps both reward counters and reports success. Each error spends
 * one unit of the count while any remains, and sets the flag that OwRewardTimeoutTask checks.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Callbacks of the OneWay reward video. They set and clear owRewardFailed, which OwRewardTimeoutTask checks.
 */
class OwRewardInitCallback implements OWRewardedAdListener {
	final ADManager manager;
	final AdInfoData adInfo;

	OwRewardInitCallback(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdReady() {
		Logger.d("OWRewardVideoAD onAdReady");
		AdConfig.owRewardFailed = false;
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoCached();
		}
	}

	@Override
	public void onAdShow(String s) {
		Logger.d("OWRewardVideoAD onAdShow:" + s);
		AdConfig.enableA = true;
		AdConfig.owRewardFailed = false;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.rewardShowCount++;
		AdConfig.owRewardShowCount++;
		manager.reportAdResult(1, adInfo.getCid(), adInfo.getSdkType() + "", "OW激励视频广告播放成功");
	}

	@Override
	public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {
		Logger.d("OWRewardVideoAD onAdFinish:" + onewayAdCloseType + ":" + s + ":" + s1);
		// Only a COMPLETED close type grants the reward. Any other close type leaves
		// rewardListener uncalled.
		if (onewayAdCloseType == OnewayAdCloseType.COMPLETED && manager.rewardListener != null) {
			manager.rewardListener.onRewardVerify(true);
		}
	}

	@Override
	public void onSdkError(OnewaySdkError onewaySdkError, String s) {
		Logger.e("OWRewardVideoAD onSdkError:" + onewaySdkError + ":" + s);
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.owRewardFailed = true;
			if (manager.rewardListener != null) {
				manager.rewardListener.onError(-2, "OW激励视频广告加载失败：" + onewaySdkError + ":" + s);
			}
		}
		// This runs for every error, unlike the block above, and the message is the error and its
		// text with no prefix.
		manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "", onewaySdkError + ":" + s);
	}
}
