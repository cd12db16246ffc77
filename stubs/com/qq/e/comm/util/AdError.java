// Stand-in for the GDT ad SDK, which can't be had here: only the members the project calls.
package com.qq.e.comm.util;

import android.text.TextUtils;

public class AdError {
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
}
