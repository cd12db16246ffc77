package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs when the JL interstitial timer fires.
 */
class JlTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	JlTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--JL-isIADTimeOut:" + AdConfig.jlInterstitialFailed + ",   mAdCount:" + AdConfig.MAX_ERROR_COUNT);
		// Acts only if a failure left jlInterstitialFailed set and retries remain. It then reports and loads the
		// next type-3 interstitial.
		if (AdConfig.jlInterstitialFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.jlInterstitialFailed = true;
			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"JL插屏广告加载超时");
			//插屏
			manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 3));
		}
	}
}
