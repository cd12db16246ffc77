/*
 * Splash listener for testActivity. A click or dismissal makes the activity's ad container visible
 * through testActivity.getAdContainer, an error shows a short failure toast, and show and skip do
 * nothing.
 */
package com.renvelix.sdk;

import android.view.View;
import android.widget.Toast;

import com.renvelix.sdk.interfaces.SplashAdListener;

class TestActivitySplashListener implements SplashAdListener {
    final testActivity activity;

    TestActivitySplashListener(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {

    }

    /**
     * Unlike click and dismiss, a skip leaves the container's visibility unchanged.
     */
    @Override
    public void onAdSkip() {

    }

    @Override
    public void onAdClicked() {
        testActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(activity, "广告加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onADDismissed() {
        testActivity.getAdContainer(activity).setVisibility(View.VISIBLE);
    }
}
