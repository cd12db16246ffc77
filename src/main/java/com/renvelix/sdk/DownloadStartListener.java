/*
 * Handles a WebView download start for JumpActicity. It logs the request fields and starts at most
 * one ApkDownloader for the URL, guarded by the activity's loaded flag, then posts a toast task to
 * the UI thread.
 */
package com.renvelix.sdk;

import android.webkit.DownloadListener;

import com.renvelix.sdk.net.ApkDownloader;

class DownloadStartListener implements DownloadListener {
    final JumpActicity activity;

    DownloadStartListener(JumpActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        Logger.d("url = " + s);
        Logger.d("userAgent = " + s1);
        Logger.d("contentDisposition = " + s2);
        Logger.d("mimetype = " + s3);
        Logger.d("contentLength = " + l);
        if (!activity.loaded) {
            ApkDownloader downloader = new ApkDownloader(activity, activity.imageUrl);
            downloader.execute(s);
            // Setting the flag after execute means later download events for this activity start
            // nothing.
            activity.loaded = true;
        }
        activity.runOnUiThread(new DownloadToastTask(this));

    }
}
