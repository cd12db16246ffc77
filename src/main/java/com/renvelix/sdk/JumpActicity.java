/*
 * A full-screen activity that opens a WebView on the "url" intent extra, or on "image" when "url"
 * is absent. JavaScript is enabled and stored web data is cleared before loading. Page navigation
 * goes to JumpWebViewClient and downloads go to DownloadStartListener.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class JumpActicity extends Activity {

    private WebView webView;
    String imageUrl;
    boolean loaded = false;
    private String url;

    @Override
    protected void onCreate(Bundle saveInsatnce) {
        // requestWindowFeature only works before content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
        super.onCreate(saveInsatnce);
        String json = getIntent().getStringExtra("url");
        String image = getIntent().getStringExtra("image");
        webView = new WebView(this);
        if (json == null) {
            url = image;
        } else {
            url = json;
        }
        //设置可以支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //清除缓存
        webView.clearCache(true);
        // Clearing before the first load means the page starts with no cached content, history,
        // form data or SSL choices from an earlier WebView.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        webView.getSettings().setBlockNetworkImage(false);// 允许加载网络图片
        webView.setWebViewClient(new JumpWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.loadUrl(url);
        // 声明需要用到的LayoutParams
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //使该布局充满屏幕
        setContentView(webView, mLayoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing again on exit leaves no cached pages, history, form data or SSL choices for the
        // next WebView; then the WebView is destroyed with its activity.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        webView.destroy();
    }

}
