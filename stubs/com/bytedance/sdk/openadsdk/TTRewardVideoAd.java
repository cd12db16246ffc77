// Stand-in for the TT (bytedance) ad SDK, which can't be had here: showing the video runs its show,
// reward and close callbacks on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.StandIn;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean verify, int amount, String name);

        void onAdClose();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.MAIN.post(() -> listener.onAdShow());
        StandIn.MAIN.post(() -> listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName));
        StandIn.MAIN.post(() -> listener.onAdClose());
    }
}
