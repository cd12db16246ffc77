// Stand-in for the TT (bytedance) ad SDK, which can't be had here: the splash shows as soon as its
// listener is set, then its time runs out.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import standin.StandIn;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        StandIn.MAIN.post(() -> listener.onAdShow(view, 1));
        StandIn.MAIN.post(listener::onAdTimeOver);
    }
}
