/*
 * Countdown loop for the GDT native video. Each run reads the play position and shows a loading
 * message if the position has not moved while playing, otherwise the remaining seconds. It reposts
 * itself after 500 ms while the ad is playing.
 */
package com.renvelix.sdk;

import android.graphics.Color;
import android.util.Log;

class VideoCountdownTask implements Runnable {
    final GDTNativeVideoLayout layout;

    VideoCountdownTask(GDTNativeVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.adData != null) {
            layout.currentPosition = layout.adData.getCurrentPosition(); // 当前进度
            long delta;
            if(layout.lastPosition == layout.currentPosition && layout.adData.isPlaying()) { // 进度未变化且仍在播放，视为缓冲中
                Log.d(GDTNativeVideoLayout.TAG,"玩命加载中...");
                layout.countdownView.setTextColor(Color.WHITE);
                layout.countdownView.setText("玩命加载中...");
            } else {
                delta = layout.videoDuration - layout.currentPosition;
                // Remaining time is rounded to whole seconds: duration 15000 and position 4300
                // give 10700 ms, shown as 11.
                Log.d(GDTNativeVideoLayout.TAG,String.format("广告倒计时：%s ",Math.round(delta / 1000d)));
                layout.countdownView.setText(String.format("广告倒计时：%s ",Math.round(delta / 1000d)));
            }
            layout.lastPosition = layout.currentPosition;
            if (layout.adData.isPlaying()) { // 播放时，才需要延时执行，否则不执行延时函数
                layout.handler.postDelayed(layout.countdownTask, 500);
            }
        }
    }
}
