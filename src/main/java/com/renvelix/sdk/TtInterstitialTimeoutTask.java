package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs when the TT interstitial timer fires.
 */
class TtInterstitialTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	TtInterstitialTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--TT-isIADTimeOut:" + AdConfig.ttInterstitialFailed + ",   mAdCount:" + AdConfig.MAX_ERROR_COUNT);
		// Acts only if a failure left ttInterstitialFailed set and retries remain. It then reports and loads the
		// next type-1 interstitial.
		if (AdConfig.ttInterstitialFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.ttInterstitialFailed = true;
			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"TT插屏广告加载超时");
			//插屏
			manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 1));
		}
	}
}
