/*
 * Handles playback events of the GDT native video in GDTNativeVideoLayout. It stores the duration
 * when the video is ready, starts the countdown loop and shows countdownView on start, and hides
 * that view on pause and completion. Sound is on only in full screen; every other event is only
 * logged.
 */
package com.renvelix.sdk;

import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.comm.util.AdError;

class NativeVideoMediaListener implements MediaListener{
    final GDTNativeVideoLayout layout;

    NativeVideoMediaListener(GDTNativeVideoLayout layout){
        this.layout=layout;
    }

    @Override
    public void onVideoReady(long videoDuration) { // videoDuration 是视频的时长
        Log.i(GDTNativeVideoLayout.TAG, "onVideoReady, videoDuration = " + videoDuration);
        // VideoCountdownTask computes the remaining time as this value minus the current play
        // position.
        layout.videoDuration = videoDuration;

    }

    @Override
    public void onVideoStart() {
        Log.i(GDTNativeVideoLayout.TAG, "onVideoStart");
        // One post is enough: the task reposts itself every 500 ms while the ad reports playing.
        // After a pause the loop stops until the next start posts it again.
        layout.handler.post(layout.countdownTask);
        layout.countdownView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onVideoPause() {
        Log.i(GDTNativeVideoLayout.TAG, "onVideoPause");
        layout.countdownView.setVisibility(View.GONE);
    }

    @Override
    public void onVideoError(com.qq.e.comm.util.AdError error) {
        Log.i(GDTNativeVideoLayout.TAG, String.format("onVideoError, errorCode: %d, errorMsg: %s",
                error.getErrorCode(),
                error.getErrorMsg()));
    }

    @Override
    public void onVideoComplete() {
        Log.i(GDTNativeVideoLayout.TAG, "onVideoComplete");
        layout.onVideoFinished();
        layout.countdownView.setVisibility(View.GONE);

    }

    @Override
    public void onReplayButtonClicked() { // 点击重播按钮的回调
        Log.i(GDTNativeVideoLayout.TAG, "onReplayButtonClicked");

    }

    @Override
    public void onADButtonClicked() { // 点击自定义 CTA 按钮的回调
        Log.i(GDTNativeVideoLayout.TAG, "onADButtonClicked");

    }

    @Override
    public void onFullScreenChanged(boolean inFullScreen) { // 视频画面切换为全屏和从全屏退出时回调
        Log.i(GDTNativeVideoLayout.TAG, "onFullScreenChanged, inFullScreen = " + inFullScreen);
        // 进入或退出全屏时，调用 setVolumeOn 调整是否静音播放
        if (inFullScreen) { // 视频画面切换到全屏，打开声音
            layout.adData.setVolumeOn(true);
        } else { // 视频画面切出全屏，关闭声音
            layout.adData.setVolumeOn(false);
        }
    }
}
