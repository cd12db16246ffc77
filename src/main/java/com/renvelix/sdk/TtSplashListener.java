/*
 * Handles the TT splash load. Success resets the error budget, reports and places the splash view
 * in splashContainer. A failure alternates through enableA between a type-1 banner fallback and
 * passing the error to splashListener.
 */
package com.renvelix.sdk;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvelix.sdk.config.AdConfig;

class TtSplashListener implements TTAdNative.SplashAdListener {
	final TtSplashTask owner;

	TtSplashListener(TtSplashTask ttSplashTask) {
		owner = ttSplashTask;
	}

	@Override
	@MainThread
	public void onError(int code, String msg) {
		Logger.e("TTSplashAD onError:" + code + "," + msg);
		// With enableA true and budget 3, the first error loads a banner and clears enableA. The
		// second passes the error to splashListener and sets enableA again, and the third loads a
		// banner. Once the budget is 0, only the report runs.
		if (AdConfig.MAX_ERROR_COUNT > 0) {
			AdConfig.MAX_ERROR_COUNT--;
			if (AdConfig.enableA) {
				AdConfig.splashPending = false;
				AdConfig.enableA = false;
				owner.manager.dispatchBannerAd(owner.manager.findAdInfoByType(owner.manager.bannerAdList, 1));
			} else {
				AdConfig.enableA = true;
				AdConfig.splashPending = true;
				owner.manager.splashListener.onError(code, msg);
			}
		}
		owner.manager.reportAdResult(0, AdConfig.splashCid, "" + AdConfig.splashSdkType, "TT开屏广告加载失败：" + msg);
	}

	@Override
	@MainThread
	public void onTimeout() {
		Logger.d("TTSplashAD onTimeout");
		AdConfig.splashPending = true;
		// A timeout neither spends budget nor touches enableA, and it goes straight to
		// splashListener.
		owner.manager.splashListener.onError(-2, "timeout");
	}

	@Override
	@MainThread
	public void onSplashAdLoad(TTSplashAd ad) {
		AdConfig.splashPending = false;
		AdConfig.MAX_ERROR_COUNT = 3;
		AdConfig.enableA = true;
		Logger.d("TTSplashAD   onSplashAdLoad");
		owner.manager.reportAdResult(1, AdConfig.splashCid, "" + AdConfig.splashSdkType, "TT广告加载成功");
		// Success is reported and the counters reset even when the ad is null. Only the view
		// placement is skipped.
		if (ad == null) {
			return;
		}
		//获取SplashView
		View splashView = ad.getSplashView();
		//把SplashView 添加到ViewGroup中
		owner.manager.splashContainer.removeAllViews();
		owner.manager.splashContainer.addView(splashView);
		AdConfig.splashShowCount++;
		AdConfig.ttSplashShowCount++;

		ad.setSplashInteractionListener(new TtSplashInteractionListener(this));

	}
}
