package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class GdtRewardTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	GdtRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--GDT-isRVADTimeOut:" + AdConfig.gdtRewardFailed);
		// Acts only when a failure left gdtRewardFailed set and retries remain. It then reports the timeout
		// and retries type 2.
		if (AdConfig.gdtRewardFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.gdtRewardFailed = true;

			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"GDT激励视频广告加载超时");
			//激励视频
			manager.loadRewardVideoAd(manager.findAdInfoByType(manager.rewardAdList, 2));
		}
	}
}
