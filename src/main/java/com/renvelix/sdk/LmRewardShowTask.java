/*
 * A Runnable that calls LamVideo.init with the entry's app id and position id on the manager's
 * shared static activity.
 */
package com.renvelix.sdk;

import com.lam.video.LamVideo;
import com.renvelix.sdk.config.AdInfoData;

class LmRewardShowTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	LmRewardShowTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		LamVideo.init(ADManager.activity, adInfo.getAdAppId(), adInfo.getAdPosId());
	}
}
