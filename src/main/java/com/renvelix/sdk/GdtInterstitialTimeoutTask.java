package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.config.AdInfoData;

import java.util.TimerTask;

/**
 * Runs when the GDT interstitial timer fires.
 */
class GdtInterstitialTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfoData adInfo;

	GdtInterstitialTimeoutTask(ADManager manager, AdInfoData adInfo) {
		this.manager = manager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.d("Timer--GDT-isIADTimeOut:" + AdConfig.gdtInterstitialFailed + ",   mAdCount:" + AdConfig.MAX_ERROR_COUNT);
		// Acts only if a failure left gdtInterstitialFailed set and retries remain. It then reports and loads the
		// next type-2 interstitial.
		if (AdConfig.gdtInterstitialFailed && AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.gdtInterstitialFailed = true;
			manager.reportAdResult(0, adInfo.getCid(), adInfo.getSdkType() + "",
					"GDT插屏广告加载超时");
			//插屏
			manager.loadInterstitialAd(manager.findAdInfoByType(manager.interstitialAdList, 2));
		}
	}
}
