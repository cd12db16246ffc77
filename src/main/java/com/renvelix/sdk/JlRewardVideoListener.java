/*
 * Forwards VideoAd events for the entry of its JlRewardShowTask to manager.rewardListener whenever
 * one is set. When a video is ready, jlRewardFailed is cleared and both the loaded and cached
 * signals are sent together. Start counts as success: it resets MAX_ERROR_COUNT to 3 and bumps
 * both reward counters. Completion grants the reward, and close reloads the rewardAdList entry for
 * type 3.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.VideoAdListener;

/**
 * Callbacks of the JL reward video. They set and clear jlRewardFailed, which JlRewardTimeoutTask checks.
 */
class JlRewardVideoListener implements VideoAdListener {
	final JlRewardShowTask owner;

	JlRewardVideoListener(JlRewardShowTask jlRewardShowTask) {
		owner = jlRewardShowTask;
	}

	@Override
	public void onVideoAdReady() {
		Logger.d("JLRewardVideoAD onVideoAdReady");
		AdConfig.jlRewardFailed = false;
		if (owner.manager.rewardListener != null) {
			owner.manager.rewardListener.onRewardVideoAdLoad();
			owner.manager.rewardListener.onRewardVideoCached();
		}
	}

	@Override
	public void onVideoAdFailed(String error) {
		Logger.e("JLRewardVideoAD onVideoAdFailed:" + error);
		// A failure sets jlRewardFailed and reaches the listener with code -2 only while the count
		// is positive. The report below is sent every time.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.jlRewardFailed = true;
			AdConfig.enableA = true;
			if (owner.manager.rewardListener != null) {
				owner.manager.rewardListener.onError(-2, error);
			}
		}
		owner.manager.reportAdResult(0, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "JL激励视频广告加载失败：" + error);
	}

	@Override
	public void onVideoAdStart() {
		Logger.d("JLRewardVideoAD onVideoAdStart");
		AdConfig.enableA = true;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.rewardShowCount++;
		AdConfig.jlRewardShowCount++;
		owner.manager.reportAdResult(1, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "JL激励视频广告播放成功");
	}

	@Override
	public void onVideoAdComplete() {
		Logger.d("JLRewardVideoAD onVideoAdComplete");
		if (owner.manager.rewardListener != null) {
			owner.manager.rewardListener.onRewardVerify(true);
		}
	}

	@Override
	public void onVideoAdClose() {
		Logger.d("JLRewardVideoAD onVideoAdClose");
		owner.manager.loadRewardVideoAd(owner.manager.findAdInfoByType(owner.manager.rewardAdList, 3));
	}
}
