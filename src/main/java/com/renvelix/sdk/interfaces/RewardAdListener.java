/*
 * Callbacks for a reward video: loaded, cached, error, and whether the reward was verified.
 */
package com.renvelix.sdk.interfaces;

public interface RewardAdListener {
    void onRewardVerify(boolean verify);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onError(int code, String msg);
}
