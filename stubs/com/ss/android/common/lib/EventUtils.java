// Stand-in for the TeaAgent analytics SDK, which can't be had here: it logs what it is given.
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    public static void setRegister(String method, boolean success) {
        Log.i("EventUtils", "register method=" + method + " success=" + success);
    }
}
