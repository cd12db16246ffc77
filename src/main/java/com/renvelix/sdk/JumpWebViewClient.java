package com.renvelix.sdk;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside JumpActicity's WebView, and keeps the loaded page's cookie in imageUrl, which
 * DownloadStartListener hands to ApkDownloader.
 */
class JumpWebViewClient extends WebViewClient {
    final JumpActicity activity;

    JumpWebViewClient(JumpActicity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.imageUrl = CookieManager.getInstance().getCookie(url);
        Logger.d("cookie = " + activity.imageUrl);
    }
}
