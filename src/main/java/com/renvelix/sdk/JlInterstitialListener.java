/*
 * Passes the JL interstitial callbacks into shared AdConfig state and ADManager. A show resets the
 * error budget MAX_ERROR_COUNT to 3, bumps both show counters and reports success. A failure
 * spends one unit of that budget while any is left, and a close loads the next type-3
 * interstitial.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.config.AdConfig;
import com.uniplay.adsdk.InterstitialAdListener;

/**
 * Callbacks for the JL interstitial. They set and clear jlInterstitialFailed, which JlTimeoutTask checks.
 */
class JlInterstitialListener implements InterstitialAdListener {
	final JlInterstitialInitTask owner;

	JlInterstitialListener(JlInterstitialInitTask jlInterstitialInitTask) {
		owner = jlInterstitialInitTask;
	}

	@Override
	public void a() {
		Logger.d("JLInterstitialAD onInterstitialAdReady");
		AdConfig.jlInterstitialFailed = false;
	}


	@Override
	public void b() {
		Logger.d("JLInterstitialAD onInterstitialAdShow");
		AdConfig.enableA = true;
		AdConfig.jlInterstitialFailed = false;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.interstitialShowCount++;
		AdConfig.jlInterstitialShowCount++;
		owner.manager.reportAdResult(1, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "JL插屏广告加载成功");
	}

	@Override
	public void c() {
		Logger.d("JLInterstitialAD onInterstitialAdClick");
	}

	@Override
	public void a(String s) {
		Logger.e("JLInterstitialAD onInterstitialAdFailed:" + s);
		// At a budget of 0 the failure is still reported, but no flags change and
		// interactionListener is not told.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			AdConfig.jlInterstitialFailed = true;
			AdConfig.enableA = true;
			if (owner.manager.interactionListener != null) {
				owner.manager.interactionListener.onError(-2, s);
			}
		}
		owner.manager.reportAdResult(0, owner.adInfo.getCid(), owner.adInfo.getSdkType() + "", "JL插屏广告加载失败：" + s);
	}

	@Override
	public void d() {
		Logger.d("JLInterstitialAD onInterstitialAdClose");
		//插屏
		owner.manager.loadInterstitialAd(owner.manager.findAdInfoByType(owner.manager.interstitialAdList, 3));
	}
}
