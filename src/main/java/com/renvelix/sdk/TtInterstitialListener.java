/*
 * Drives one TT interstitial request started by TtInterstitialShowTask. The loaded ad is stored on
 * the manager, and this same object is attached as its interaction listener, so the show, error
 * and dismiss callbacks all arrive here. Dismissing the ad at once requests the next type-1
 * interstitial from interstitialAdList.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.renvelix.sdk.config.AdConfig;

/**
 * Load and display callbacks of the TT interstitial. They set and clear ttInterstitialFailed, which
 * TtInterstitialTimeoutTask checks.
 */
class TtInterstitialListener implements TTAdNative.InteractionAdListener, TTInteractionAd.AdInteractionListener {
	final TtInterstitialShowTask owner;

	TtInterstitialListener(TtInterstitialShowTask ttInterstitialShowTask) {
		owner = ttInterstitialShowTask;
	}

	@Override
	public void onInteractionAdLoad(TTInteractionAd ad) {
		Logger.d("TTInterstitialAD onInteractionAdLoad");
		// Clearing the flag on load means a later timer check finds no failure for this request.
		AdConfig.ttInterstitialFailed = false;
		// This listener only stores the ad; nothing here shows it, so display depends on whoever
		// reads manager.ttInteractionAd.
		owner.manager.ttInteractionAd = ad;
		ad.setAdInteractionListener(this);
	}

	@Override
	public void onAdShow() {
		Logger.d("TTInterstitialAD onAdShow");
		AdConfig.enableA = true;
		AdConfig.ttInterstitialFailed = false;
		// A shown ad refills the shared error budget to 3, the same reset the banner and reward
		// listeners make.
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.interstitialShowCount++;
		AdConfig.ttInterstitialShowCount++;
		owner.manager.reportAdResult(1, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "TT插屏广告加载成功");
	}

	@Override
	public void onError(int code, String msg) {
		Logger.e("TTInterstitialAD onError:" + code + "," + msg);
		// With the budget at 0, the flag stays as it was and the app's onError is skipped, but the
		// failure report below is sent in every case.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.ttInterstitialFailed = true;
			AdConfig.enableA = true;
			if (owner.manager.interactionListener != null) {
				owner.manager.interactionListener.onError(code, msg);
			}
		}
		owner.manager.reportAdResult(0, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "TT插屏广告加载失败：" + msg);
	}

	@Override
	public void onAdDismiss() {
		Logger.d("TTInterstitialAD onAdDismiss");
		owner.manager.loadInterstitialAd(owner.manager.findAdInfoByType(owner.manager.interstitialAdList, 1));
	}
}
