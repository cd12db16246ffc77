/*
 * Receives interstitial errors from the SDK as a code and a message.
 */
package com.renvelix.sdk.interfaces;

public interface InteractionAdListener {
    void onError(int code, String msg);
}
