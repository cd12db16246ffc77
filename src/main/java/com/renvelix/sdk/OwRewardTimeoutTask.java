package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class OwRewardTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	OwRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--OW-isRVADTimeOut:" + AdConfig.owRewardFailed);
		// Acts only when a failure left owRewardFailed set and retries remain. It then reports the timeout
		// and retries type 5.
		if (AdConfig.owRewardFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.owRewardFailed = true;

			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"OW激励视频广告加载超时");
			//激励视频
			manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 5));
		}
	}
}
