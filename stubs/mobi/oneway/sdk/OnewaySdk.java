// Stand-in for the OW (oneway) ad SDK, which can't be had here: configure keeps the app key that the
// ads of the other classes need.
package mobi.oneway.sdk;

import android.app.Activity;
import android.text.TextUtils;

public class OnewaySdk {
    static Activity activity;
    static String appKey;

    public static void configure(Activity activity, String appKey) {
        OnewaySdk.activity = activity;
        OnewaySdk.appKey = appKey;
    }

    static boolean configured() {
        return !TextUtils.isEmpty(appKey);
    }
}
