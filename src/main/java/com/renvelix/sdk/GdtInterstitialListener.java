/*
 * Reacts to the InterstitialAD that GdtInterstitialShowTask creates, reading that task's manager
 * and adInfo for its reports. Exposure, not receipt, counts as success: it resets MAX_ERROR_COUNT
 * to 3, bumps both interstitial counters and reports with 1. On close, the interstitialAdList
 * entry found for type 2 is loaded again, so a new interstitial is requested after each one.
 */
package com.renvelix.sdk;

import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.config.AdConfig;

/**
 * Callbacks for the GDT interstitial. They set and clear gdtInterstitialFailed, which
 * GdtInterstitialTimeoutTask checks.
 */
class GdtInterstitialListener implements InterstitialADListener {
	final GdtInterstitialShowTask owner;

	GdtInterstitialListener(GdtInterstitialShowTask gdtInterstitialShowTask) {
		owner = gdtInterstitialShowTask;
	}

	@Override
	public void onADReceive() {
		Logger.d("GDTInterstitialAD onADReceive");
		AdConfig.gdtInterstitialFailed = false;
	}

	@Override
	public void onADExposure() {
		Logger.d("GDTInterstitialAD onADExposure");
		AdConfig.enableA = true;
		AdConfig.gdtInterstitialFailed = false;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.interstitialShowCount++;
		AdConfig.gdtInterstitialShowCount++;
		owner.manager.reportAdResult(1, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "GDT插屏广告加载成功");
	}

	@Override
	public void onNoAD(AdError error) {
		Logger.e("GDTInterstitialAD onNoAD:" + error.getErrorCode() + "," + error.getErrorMsg());
		// The count gates both the flag and the listener call. At zero, a failure is only reported
		// below, and the timeout task also stays idle because it needs a positive count.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.gdtInterstitialFailed = true;
			AdConfig.enableA = true;
			if (owner.manager.interactionListener != null) {
				owner.manager.interactionListener.onError(error.getErrorCode(), error.getErrorMsg());
			}
		}
		owner.manager.reportAdResult(0, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "GDT插屏广告加载失败：" + error.getErrorMsg());
	}

	@Override
	public void onADClosed() {
		Logger.d("GDTInterstitialAD onADClosed");
		owner.manager.loadInterstitialAd(owner.manager.findAdInfoByType(owner.manager.interstitialAdList, 2));
	}
}
