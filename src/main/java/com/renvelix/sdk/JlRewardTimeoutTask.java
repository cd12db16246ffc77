package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class JlRewardTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	JlRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--JL-isRVADTimeOut:" + AdConfig.jlRewardFailed);
		// Acts only when a failure left jlRewardFailed set and retries remain. It then reports the timeout
		// and retries type 3.
		if (AdConfig.jlRewardFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.jlRewardFailed = true;

			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"JL激励视频广告加载超时");
			//激励视频
			manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 3));
		}
	}
}
