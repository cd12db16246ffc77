/*
 * A runnable that clears splashContainer and creates a TT ad native client for splashAppId. It
 * requests a splash for splashPosId sized to the full screen, with results going to
 * TtSplashListener.
 */
package com.renvelix.sdk;

import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.config.AdConfig;

class TtSplashTask implements Runnable {
	final ADManager manager;

	TtSplashTask(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.showLogToast("头条广告");
		manager.splashContainer.removeAllViews();
		manager.ttAdNative = TTAdManagerHolder.getAdManager(ADManager.activity, AdConfig.splashAppId).createAdNative(ADManager.activity);
		DisplayMetrics dm = ADManager.activity.getResources().getDisplayMetrics();

		// The accepted image size is the screen's pixel width and height, e.g. 1080 by 2340 on
		// such a display.
		AdSlot mSplashAdSlot = new AdSlot.Builder()
				.setCodeId(AdConfig.splashPosId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
				.build();
		// splashTotalPr is passed as the splash load timeout.
		manager.ttAdNative.loadSplashAd(mSplashAdSlot, new TtSplashListener(this), AdConfig.splashTotalPr);
	}
}
