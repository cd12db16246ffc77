// Stand-in for the GDT ad SDK, which can't be had here: loads answer on the main thread, and showing
// runs the show, reward and close callbacks.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            AdError error = AdError.check(posId);
            loaded = error == null;
            if (loaded) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(error);
            }
        });
    }

    public void showAD() {
        if (loaded) {
            loaded = false;
            StandIn.MAIN.post(() -> listener.onADShow());
            StandIn.MAIN.post(() -> listener.onReward());
            StandIn.MAIN.post(() -> listener.onADClose());
        }
    }
}
