// Stand-in for the LM ad SDK, which can't be had here: only the members the project calls.
package com.lam.listener;

public interface OnReadyListener {
    void onReady();

    void onNotReady();
}
