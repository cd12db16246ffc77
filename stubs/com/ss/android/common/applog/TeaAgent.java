// Stand-in for the TeaAgent analytics SDK, which can't be had here: it logs what it is given.
package com.ss.android.common.applog;

import android.util.Log;

public class TeaAgent {
    public static void init(TeaConfig config) {
        Log.i("TeaAgent", "init appName=" + config.appName + " channel=" + config.channel + " aid=" + config.aid);
    }
}
