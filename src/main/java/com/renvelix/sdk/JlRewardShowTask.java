/*
 * A Runnable that asks the VideoAd singleton to load a video for the entry's position id, with
 * JlRewardVideoListener receiving this task.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdInfoData;
import com.uniplay.adsdk.VideoAd;

class JlRewardShowTask implements Runnable {
	final ADManager manager;
	final AdInfoData adInfo;

	JlRewardShowTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		VideoAd.getInstance().loadVideoAd(ADManager.activity, adInfo.getAdPosId(), new JlRewardVideoListener(this));
	}
}
