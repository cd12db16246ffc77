/*
 * Static helpers that write to android.util.Log under one fixed tag, plus two compile-time
 * switches that other code reads through isLog and isDeBug.
 */
package com.renvelix.sdk;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static final String TAG = "RenvelixSDK";
    // 为 true 时显示广告来源的提示
    private static final boolean LOG = true;
    // 为 true 时请求调试服务器地址
    private static final boolean DEBUG = false;

    public static boolean isLog() {
        return LOG;
    }

    public static boolean isDeBug() {
        return DEBUG;
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * This is the only overload that takes a caller-supplied tag instead of the fixed one.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Both array overloads log through Arrays.toString, so every element is shown, for example [1,
     * 2].
     */
    public static void e(String[] array) {
        Log.e(TAG, Arrays.toString(array));
    }

    public static void e(int[] array) {
        Log.e(TAG, Arrays.toString(array));
    }
}
