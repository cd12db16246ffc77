// Stand-in for the JL (uniplay) ad SDK, which can't be had here: only the members the project calls.
package com.uniplay.adsdk;

public interface VideoAdListener {
    void onVideoAdReady();

    void onVideoAdStart();

    void onVideoAdComplete();

    void onVideoAdClose();

    void onVideoAdFailed(String error);
}
