package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class LmRewardTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	LmRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--LM-isRVADTimeOut:" + AdConfig.lmRewardFailed);
		// Acts only when a failure left lmRewardFailed set and retries remain. It then reports the timeout
		// and retries type 4.
		if (AdConfig.lmRewardFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.lmRewardFailed = true;

			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"LM激励视频广告加载超时");
			//激励视频
			manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 4));
		}
	}
}
