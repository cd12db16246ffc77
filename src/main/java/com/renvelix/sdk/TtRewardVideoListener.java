/*
 * Drives one TT reward video request for the given ad info. The loaded ad is stored on the manager
 * with this object as its interaction listener, so the load, cache, error, show, reward and close
 * callbacks all land here. Each is passed on to the app's rewardListener when one is set.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

/**
 * Load and play callbacks of the TT reward video. They set and clear ttRewardFailed, which
 * TtRewardTimeoutTask checks.
 */
class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
	final ADManager manager;
	final AdInfoData adInfo;

	TtRewardVideoListener(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
		Logger.d("TTRewardVideoAD onRewardVideoAdLoad");
		AdConfig.ttRewardFailed = false;
		// The ad is stored before the app is told, so it is already on the manager when the app's
		// onRewardVideoAdLoad runs.
		manager.ttRewardVideoAd = ad;
		ad.setRewardAdInteractionListener(this);
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoAdLoad();
		}
	}

	@Override
	public void onRewardVideoCached() {
		Logger.d("TTRewardVideoAD onRewardVideoCached");
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoCached();
		}
	}

	@Override
	public void onError(int code, String msg) {
		Logger.e("TTRewardVideoAD onError:" + code + "," + msg);
		// Each error costs one unit while budget remains, for example 3 to 2 to 1 to 0. At 0 the
		// app is not told, but the failure is still reported.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.ttRewardFailed = true;
			AdConfig.enableA = true;
			if (manager.rewardListener != null) {
				manager.rewardListener.onError(code, msg);
			}
		}
		manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "", "TT激励视频广告加载失败：" + msg);
	}

	@Override
	public void onAdShow() {
		Logger.d("TTRewardVideoAD onAdShow");
		AdConfig.enableA = true;
		// A played ad restores the budget to 3 and counts toward both the overall and the TT
		// reward totals.
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.rewardShowCount++;
		AdConfig.ttRewardShowCount++;
		manager.reportAdResult(1, adInfo.getCid(), adInfo.getSdkType() + "", "TT激励视频广告播放成功");
	}

	@Override
	public void onRewardVerify(boolean verify, int amount, String name) {
		Logger.d("TTRewardVideoAD onRewardVerify:" + verify + "," + amount + "," + name);
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVerify(verify);
		}
	}

	@Override
	public void onAdClose() {
		Logger.d("TTRewardVideoAD onAdClose");
		// Closing a video requests the next type-1 reward video from rewardAdList.
		manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 1));
	}
}
