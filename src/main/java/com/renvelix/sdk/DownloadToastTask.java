/*
 * Runs on the UI thread and shows a long "downloading" toast only while the activity's loaded flag
 * is still false.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class DownloadToastTask implements Runnable {
    final DownloadStartListener listener;

    DownloadToastTask(DownloadStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.activity.loaded) {
            Toast.makeText(listener.activity, "正在下载...", Toast.LENGTH_LONG).show();
        }
    }
}
