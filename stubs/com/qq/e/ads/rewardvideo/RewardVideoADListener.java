// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onReward();

    void onADClose();

    void onError(AdError error);
}
