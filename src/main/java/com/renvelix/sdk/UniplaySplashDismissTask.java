/*
 * UniplaySplashListener posts this to the UI thread when the splash is dismissed; it clears
 * splashContainer and then calls splashListener.onADDismissed.
 */
package com.renvelix.sdk;

class UniplaySplashDismissTask implements Runnable {
    final UniplaySplashListener listener;

    UniplaySplashDismissTask(UniplaySplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.task.manager.splashContainer.removeAllViews();
        listener.task.manager.splashListener.onADDismissed();
    }
}
