/*
 * Reward-ad listener for testActivity that only logs each callback under a VADClick prefix.
 * Reward, cache and load events log at warning level and failures at error level; the reward flag,
 * code and message are not logged.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.RewardAdListener;

class TestActivityRewardListener implements RewardAdListener {
    final testActivity activity;

    TestActivityRewardListener(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVerify(boolean b) {
        Logger.w("VADClick onRewardVerify");
    }

    @Override
    public void onRewardVideoCached() {
        Logger.w("VADClick onRewardVideoCached");
    }

    @Override
    public void onRewardVideoAdLoad() {
        Logger.w("VADClick onRewardVideoAdLoad");
    }

    @Override
    public void onError(int code, String msg) {
        Logger.e("VADClick onError");
    }
}
