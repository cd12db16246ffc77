// Stand-in for the LM ad SDK, which can't be had here: a video loaded for a non-empty position id
// can play once; every answer comes on the main thread.
package com.lam.video;

import android.app.Activity;
import android.text.TextUtils;

import com.lam.listener.OnPlayListenner;
import com.lam.listener.OnReadyListener;

import standin.StandIn;

public class LamVideo {
    private static boolean canPlay;

    public static void init(Activity activity, String appId, String posId) {
        canPlay = !TextUtils.isEmpty(posId);
    }

    public static void inReady(final OnReadyListener listener) {
        StandIn.MAIN.post(() -> {
            if (canPlay) {
                listener.onReady();
            } else {
                listener.onNotReady();
            }
        });
    }

    public static boolean isCanPlay() {
        return canPlay;
    }

    public static void playStimulateVideo(boolean isPort, final OnPlayListenner listener) {
        if (!canPlay) {
            StandIn.MAIN.post(() -> listener.onPlayFail("no video"));
            return;
        }
        canPlay = false;
        StandIn.MAIN.post(listener::onPlayFinish);
        StandIn.MAIN.post(listener::onVideoDetailClose);
    }
}
