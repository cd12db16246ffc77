/*
 * A timer task that reports a OneWay interstitial timeout when a failure left owInterstitialFailed
 * set and MAX_ERROR_COUNT is above 0. Unlike JlTimeoutTask, it loads no replacement ad.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

class OwTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	OwTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--OW-isIADTimeOut:" + AdConfig.owInterstitialFailed + ",   mAdCount:" + AdConfig.MAX_ERROR_COUNT);
		if (AdConfig.owInterstitialFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.owInterstitialFailed = true;
			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"OW插屏广告加载超时");
		}
	}
}
