/*
 * UniplaySplashListener posts this to the UI thread on a click; it clears splashContainer and then
 * tells splashListener about the click.
 */
package com.renvelix.sdk;

class UniplaySplashClickTask implements Runnable {
    final UniplaySplashListener listener;

    UniplaySplashClickTask(UniplaySplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.task.manager.splashContainer.removeAllViews();
        listener.task.manager.splashListener.onAdClicked();
    }
}
