// Stand-in for the TT (bytedance) ad SDK, which can't be had here: showing the video runs its show,
// reward and close callbacks on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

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
        TTAdNative.MAIN.post(() -> listener.onAdShow());
        TTAdNative.MAIN.post(() -> listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName));
        TTAdNative.MAIN.post(() -> listener.onAdClose());
    }
}
