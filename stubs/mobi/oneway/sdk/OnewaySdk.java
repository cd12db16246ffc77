// Stand-in for the OW (oneway) ad SDK, which can't be had here: configure keeps the app key that the
// ads of the other classes need; every answer comes on the main thread.
package mobi.oneway.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class OnewaySdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static Activity activity;
    static String appKey;

    public static void configure(Activity activity, String appKey) {
        OnewaySdk.activity = activity;
        OnewaySdk.appKey = appKey;
    }

    static boolean configured() {
        return !TextUtils.isEmpty(appKey);
    }

    static TextView placeholder(String word) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(250, 160, 30));
        return view;
    }
}
