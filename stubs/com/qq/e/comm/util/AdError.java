// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.comm.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdError {
    /** The stand-in's callbacks all run on the main thread, as the SDK's do. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error of a request without a position id, or null when the request fills. */
    public static AdError check(String posId) {
        return TextUtils.isEmpty(posId) ? new AdError(5004, "empty position id") : null;
    }

    /** The plain placeholder that stands for an ad's creative. */
    public static View placeholder(android.content.Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 90, 200));
        return view;
    }
}
