// Stand-in for the GDT ad SDK, which can't be had here: a 15 s video ad of an app. Its position runs
// on the main looper's clock once it plays; a click installs the app and changes its status.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class NativeMediaADData {
    public static final int APP_NOT_INSTALLED = 0;
    public static final int APP_INSTALLED = 1;
    private static final long DURATION = 15000;

    private final Context context;
    private final NativeMediaAD.NativeMediaADListener listener;
    private MediaListener mediaListener;
    private int appStatus = APP_NOT_INSTALLED;
    private long startedAt = -1;

    NativeMediaADData(Context context, NativeMediaAD.NativeMediaADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public String getTitle() {
        return "GDT video";
    }

    /**
     * Always null in this stub, while the GDT SDK returns the loaded ad's image URL.
     */
    public String getImgUrl() {
        return null;
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_VIDEO;
    }

    public boolean isAPP() {
        return true;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public void preLoadVideo() {
        StandIn.MAIN.post(() -> listener.onADVideoLoaded(this));
    }

    public void bindView(MediaView view, boolean useDefaultController) {
        view.removeAllViews();
        view.addView(StandIn.placeholder(context, "GDT", "video"));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void play() {
        startedAt = SystemClock.uptimeMillis();
        mediaListener.onVideoReady(DURATION);
        mediaListener.onVideoStart();
        StandIn.MAIN.postDelayed(() -> mediaListener.onVideoComplete(), DURATION);
    }

    public int getCurrentPosition() {
        return startedAt < 0 ? 0 : (int) Math.min(DURATION, SystemClock.uptimeMillis() - startedAt);
    }

    public boolean isPlaying() {
        return startedAt >= 0 && getCurrentPosition() < DURATION;
    }

    /**
     * The argument is ignored in this stub, unlike the GDT SDK, where setVolumeOn switches the
     * video's sound on or off.
     */
    public void setVolumeOn(boolean on) {
    }

    public void onExposured(View view) {
        listener.onADExposure(this);
    }

    public void onClicked(View view) {
        listener.onADClicked(this);
        appStatus = APP_INSTALLED;
        listener.onADStatusChanged(this);
    }
}
