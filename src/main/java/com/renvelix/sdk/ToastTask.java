/*
 * Runnable that shows a short toast with the given text on ADManager's static activity; run reads
 * only that activity and the text.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class ToastTask implements Runnable {
    final ADManager manager;
    final String text;

    ToastTask(ADManager manager, String text) {
        this.manager = manager;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(ADManager.activity, text, Toast.LENGTH_SHORT).show();
    }
}
