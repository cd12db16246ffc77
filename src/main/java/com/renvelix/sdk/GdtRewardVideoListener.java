/*
 * Forwards reward video events to manager.rewardListener whenever one is set, and keeps the shared
 * AdConfig counters. A load clears gdtRewardFailed. A show resets MAX_ERROR_COUNT to 3 and reports
 * success with 1. Closing loads the rewardAdList entry for type 2 again, so a new video is
 * requested after each one.
 */
package com.renvelix.sdk;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

/**
 * Callbacks of the GDT reward video. They set and clear gdtRewardFailed, which GdtRewardTimeoutTask checks.
 */
class GdtRewardVideoListener implements RewardVideoADListener {
	final ADManager manager;
	final AdInfoData adInfo;

	GdtRewardVideoListener(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void onADLoad() {
		Logger.d("GDTRewardVideoAD onADLoad");
		AdConfig.gdtRewardFailed = false;
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoAdLoad();
		}
	}

	@Override
	public void onVideoCached() {
		Logger.d("GDTRewardVideoAD onVideoCached");
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoCached();
		}
	}

	@Override
	public void onError(AdError error) {
		Logger.e("GDTRewardVideoAD onError:" + error.getErrorCode() + "," + error.getErrorMsg());
		// An error sets gdtRewardFailed and reaches the app's listener only while the count is
		// positive. For example, at 1 the count drops to 0 and the listener hears the error; the
		// next error is only reported.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.gdtRewardFailed = true;
			AdConfig.enableA = true;
			if (manager.rewardListener != null) {
				manager.rewardListener.onError(error.getErrorCode(), error.getErrorMsg());
			}
		}
		manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "", "GDT激励视频广告加载失败：" + error.getErrorMsg());
	}

	@Override
	public void onADShow() {
		Logger.d("GDTRewardVideoAD onADShow");
		AdConfig.enableA = true;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.rewardShowCount++;
		AdConfig.gdtRewardShowCount++;
		manager.reportAdResult(1, adInfo.getCid(), adInfo.getSdkType() + "", "GDT激励视频广告播放成功");
	}

	@Override
	public void onReward() {
		Logger.d("GDTRewardVideoAD onReward");
		if (manager.rewardListener != null) {
			// The reward is always verified as true here, with no path that rejects it.
			manager.rewardListener.onRewardVerify(true);
		}
	}

	@Override
	public void onADClose() {
		Logger.d("GDTRewardVideoAD onADClose");
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 2));
	}
}
