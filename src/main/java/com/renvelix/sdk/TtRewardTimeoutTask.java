package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class TtRewardTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	TtRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--TT-isRVADTimeOut:" + AdConfig.ttRewardFailed);
		// Acts only when a failure left ttRewardFailed set and retries remain. It then reports the timeout
		// and retries type 1.
		if (AdConfig.ttRewardFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.ttRewardFailed = true;

			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"TT激励视频广告加载超时");
			//激励视频
			manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 1));
		}
	}
}
