/*
 * Builds a vertical ad view and fills it from one native media ad. The constructor adds six child
 * views in a fixed order, then starts a NativeMediaAD load with NativeVideoAdListener, which
 * receives this layout. ImageLoadCallback, NativeAdClickListener and NativeVideoMediaListener also
 * receive this layout and can call its package-private methods. Those methods read adData without
 * a null check.
 */
package com.renvelix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;

/**
 * 广点通原生视频广告：标题、图片、视频、倒计时和操作按钮。
 */
public class GDTNativeVideoLayout extends LinearLayout {
    static final String TAG = "GDTNativeVideoLayout";

    /**
     * Never assigned in this class, so it must be set before initAdView, refreshStatus or
     * onVideoLoaded runs.
     */
    NativeMediaADData adData;
    final TextView statusText;
    final TextView countdownView;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Field initialisers run before the constructor body, so this task gets the layout before any
     * child view exists.
     */
    final VideoCountdownTask countdownTask = new VideoCountdownTask(this);
    long currentPosition;
    long lastPosition;
    long videoDuration;

    private final TextView titleView;
    private final ImageView imageView;
    private final MediaView mediaView;
    private final Button button;

    public GDTNativeVideoLayout(Context context, String appId, String posId) {
        super(context);
        setOrientation(VERTICAL);
        statusText = new TextView(context);
        titleView = new TextView(context);
        imageView = new ImageView(context);
        mediaView = new MediaView(context);
        countdownView = new TextView(context);
        button = new Button(context);
        addView(statusText);
        addView(titleView);
        addView(imageView);
        addView(mediaView);
        addView(countdownView);
        addView(button);
        // loadAD(1) asks for a single ad, and the request starts only after all six views are
        // attached.
        new NativeMediaAD(context, appId, posId, new NativeVideoAdListener(this)).loadAD(1);
    }

    void initAdView() {
        titleView.setText(adData.getTitle());
        // AQuery loads the image URL into imageView and reports the result to ImageLoadCallback
        // with this layout.
        new AQuery(imageView).image(adData.getImgUrl(), false, true, 0, 0, new ImageLoadCallback(this));
        button.setOnClickListener(new NativeAdClickListener(this));
        refreshStatus();
    }

    /**
     * Non-app ads get 浏览, installed apps get 启动, and any other app status gets 下载.
     */
    void refreshStatus() {
        if (!adData.isAPP()) {
            button.setText("浏览");
        } else if (adData.getAPPStatus() == NativeMediaADData.APP_INSTALLED) {
            button.setText("启动");
        } else {
            button.setText("下载");
        }
    }

    /**
     * The media view is bound before the listener is set and play is called.
     */
    void onVideoLoaded() {
        adData.bindView(mediaView, true);
        adData.setMediaListener(new NativeVideoMediaListener(this));
        adData.play();
    }

    void onVideoFinished() {
        statusText.setText("视频播放完毕");
    }
}
