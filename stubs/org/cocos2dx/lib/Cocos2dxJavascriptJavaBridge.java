// Stand-in for the Cocos2d-x engine's script bridge, which can't be had here: it logs the script it
// is handed instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.i("Cocos2dxJSBridge", "evalString " + script);
        return 1;
    }
}
