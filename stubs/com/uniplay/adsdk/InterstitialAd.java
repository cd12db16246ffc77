// Stand-in for the JL (uniplay) ad SDK, which can't be had here: a load answers on the main thread,
// and a(activity) shows the ad and closes it.
package com.uniplay.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import standin.StandIn;

public class InterstitialAd {
    private final String posId;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String posId, InterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        StandIn.MAIN.post(() -> {
            ready = !TextUtils.isEmpty(posId);
            if (ready) {
                listener.a();
            } else {
                listener.a("empty position id");
            }
        });
    }

    public void a(Activity activity) {
        if (ready) {
            ready = false;
            StandIn.MAIN.post(listener::b);
            StandIn.MAIN.post(listener::d);
        }
    }
}
