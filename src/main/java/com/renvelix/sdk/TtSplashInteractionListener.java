/*
 * Forwards the TT splash ad's interaction events to the manager's splashListener, reached through
 * the owning TtSplashListener and that listener's own owner. Click, skip and time-over empty
 * splashContainer before the app is told, while show leaves the view in place. Time-over reaches
 * the app as onADDismissed.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {
	final TtSplashListener owner;

	TtSplashInteractionListener(TtSplashListener ttSplashListener) {
		owner = ttSplashListener;
	}

	@Override
	public void onAdClicked(View view, int type) {
		Logger.d("TTSplashAD onAdClicked");
		owner.owner.manager.splashContainer.removeAllViews();
		owner.owner.manager.splashListener.onAdClicked();
	}

	@Override
	public void onAdShow(View view, int type) {
		Logger.d("TTSplashAD onAdShow");
		owner.owner.manager.splashListener.onAdShow();
	}

	@Override
	public void onAdSkip() {
		Logger.d("TTSplashAD onAdSkip");
		owner.owner.manager.splashContainer.removeAllViews();
		owner.owner.manager.splashListener.onAdSkip();
	}

	@Override
	public void onAdTimeOver() {
		Logger.d("TTSplashAD onAdTimeOver");
		owner.owner.manager.splashContainer.removeAllViews();
		owner.owner.manager.splashListener.onADDismissed();
	}
}
