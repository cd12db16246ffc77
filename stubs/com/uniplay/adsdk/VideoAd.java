// Stand-in for the JL (uniplay) ad SDK, which can't be had here: one reward video at a time; a load
// answers on the main thread, and playing runs the start, complete and close callbacks.
package com.uniplay.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import standin.StandIn;

public class VideoAd {
    private static final VideoAd INSTANCE = new VideoAd();
    private VideoAdListener listener;
    private boolean ready;

    public static VideoAd getInstance() {
        return INSTANCE;
    }

    public void loadVideoAd(Activity activity, final String posId, final VideoAdListener listener) {
        this.listener = listener;
        StandIn.MAIN.post(() -> {
            ready = !TextUtils.isEmpty(posId);
            if (ready) {
                listener.onVideoAdReady();
            } else {
                listener.onVideoAdFailed("empty position id");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void playVideoAd(Activity activity) {
        if (ready) {
            ready = false;
            final VideoAdListener playing = listener;
            StandIn.MAIN.post(playing::onVideoAdStart);
            StandIn.MAIN.post(playing::onVideoAdComplete);
            StandIn.MAIN.post(playing::onVideoAdClose);
        }
    }
}
