// Stand-in for the JL (uniplay) ad SDK, which can't be had here: the splash fills the container on
// the main thread, is shown and dismissed; an empty position id fails.
package com.uniplay.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAdView {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static TextView placeholder(Activity activity, String word) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(20, 140, 60));
        return view;
    }

    public SplashAdView(final Activity activity, final ViewGroup container, final String posId, final SplashAdListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.a("empty position id");
                return;
            }
            TextView view = placeholder(activity, "JL splash");
            view.setOnClickListener(v -> listener.b());
            container.addView(view);
            listener.a();
            MAIN.post(listener::c);
        });
    }
}
