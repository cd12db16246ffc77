// Stand-in for the GDT ad SDK, which can't be had here: loads answer on the main thread, and showing
// runs the exposure and close callbacks.
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class InterstitialAD {
    private final String posId;
    private InterstitialADListener listener;
    private boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            AdError error = AdError.check(posId);
            loaded = error == null;
            if (loaded) {
                listener.onADReceive();
            } else {
                listener.onNoAD(error);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.MAIN.post(() -> listener.onADExposure());
            StandIn.MAIN.post(() -> listener.onADClosed());
        }
    }

    public void closePopupWindow() {
    }

    public void destroy() {
        loaded = false;
    }
}
