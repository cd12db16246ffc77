// Stand-in for the TT (bytedance) ad SDK, which can't be had here: showing the interstitial runs its
// show and dismiss callbacks on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.StandIn;

public class TTInteractionAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdDismiss();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        StandIn.MAIN.post(() -> listener.onAdShow());
        StandIn.MAIN.post(() -> listener.onAdDismiss());
    }
}
