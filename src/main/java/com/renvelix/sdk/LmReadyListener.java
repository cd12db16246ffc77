package com.renvelix.sdk;

import com.lam.listener.OnReadyListener;
import com.renvelix.sdk.config.AdConfig;

/**
 * Tells whether the LM video can play; lmRewardFailed is set while it can't, which LmRewardTimeoutTask checks.
 */
class LmReadyListener implements OnReadyListener {
	final ADManager manager;

	LmReadyListener(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReady() {
		Logger.d("LMRewardVideoAD onReady");
		AdConfig.lmRewardFailed = false;
		if (manager.rewardListener != null) {
			manager.rewardListener.onRewardVideoCached();
		}
	}

	@Override
	public void onNotReady() {
		Logger.e("LMRewardVideoAD onNotReady");
		AdConfig.lmRewardFailed = true;
	}
}
