/*
 * Passes the OneWay interstitial callbacks into shared AdConfig state and ADManager. Ready and
 * show clear owInterstitialFailed. A show also resets the error budget to 3, bumps both show
 * counters and reports success. An SDK error spends one unit of budget while any remains, and a
 * close queues the next type-5 interstitial.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;

import mobi.oneway.sdk.OWInterstitialImageAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Callbacks for the OneWay interstitial. They set and clear owInterstitialFailed, which OwTimeoutTask checks.
 */
class OwInterstitialListener implements OWInterstitialImageAdListener {
	final OwInterstitialInitTask owner;

	OwInterstitialListener(OwInterstitialInitTask owInterstitialInitTask) {
		owner = owInterstitialInitTask;
	}

	@Override
	public void onAdReady() {
		Logger.d("OWInterstitialImageAd onAdReady");
		AdConfig.owInterstitialFailed = false;
	}

	@Override
	public void onAdShow(String s) {
		Logger.d("OWInterstitialImageAd onAdShow:" + s);
		AdConfig.enableA = true;
		AdConfig.owInterstitialFailed = false;
		// A successful show restores the full budget of 3, so earlier errors no longer count
		// against later loads.
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.interstitialShowCount++;
		AdConfig.owInterstitialShowCount++;
		owner.manager.reportAdResult(1, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "OW插屏广告加载成功");
	}

	@Override
	public void onAdClick(String s) {
		Logger.d("OWInterstitialImageAd onAdClick：" + s);
	}

	@Override
	public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
		Logger.d("OWInterstitialImageAd onAdClose:" + onewayAdCloseType + ":" + s);
		//插屏
		owner.manager.loadInterstitialAd(owner.manager.findAdInfoByType(owner.manager.interstitialAdList, 5));
	}

	@Override
	public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType) {
		Logger.d("OWInterstitialImageAd onAdFinish:" + onewayAdCloseType + ":" + s);
	}

	@Override
	public void onSdkError(OnewaySdkError onewaySdkError, String s) {
		Logger.e("OWInterstitialImageAd onSdkError:" + onewaySdkError + ":" + s);
		// At 0 remaining errors, owInterstitialFailed and interactionListener are left alone and only the report
		// below runs.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.owInterstitialFailed = true;
			if (owner.manager.interactionListener != null) {
				owner.manager.interactionListener.onError(-2, "OW插屏广告加载失败：" + onewaySdkError + ":" + s);
			}
		}
		// The failure is reported whether or not any budget was left.
		owner.manager.reportAdResult(0, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", onewaySdkError + ":" + s);

	}
}
