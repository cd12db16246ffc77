/*
 * Sends the SDK's HTTP GET requests: init, ad info and error reports. Each method picks a debug or
 * normal base URL from AdConfig according to Logger.isDeBug(), appends a query string built from
 * AdConfig fields, and enqueues the call asynchronously. Results reach the caller's OkHttp
 * Callback on an OkHttp worker thread; error reports instead go to ErrorReportCallback, which only
 * logs failures.
 */
package com.renvelix.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.config.AdConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdHttpClient {

    /**
     * The caller's callback receives the raw response. Parsing it, for example with AdJsonParser,
     * is left to the caller.
     */
    public static void requestInit(Callback callback) {
        String path = Logger.isDeBug() ? AdConfig.initSimpleDebugUrl : AdConfig.initSimpleUrl;
        // The query values are not URL-encoded, so a value containing & or = would change the
        // query. A null AdConfig field is sent as the text null.
        path += "?appid=" + AdConfig.appId + "&projectid=" + AdConfig.projectId + "&version=" + AdConfig.SDK_VERSION + "&packageName=" + AdConfig.packageName;
        Logger.d("init Url:" + "?appid=" + AdConfig.appId + "&projectid=" + AdConfig.projectId + "&version=" + AdConfig.SDK_VERSION + "&packageName=" + AdConfig.packageName);
        // Each call builds a new OkHttpClient, so these requests do not share connection pools or
        // settings.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).get().build();
        Call call = client.newCall(request);
        // enqueue returns at once. The request runs on an OkHttp thread, and callbacks must not
        // touch UI directly.
        call.enqueue(callback);
    }

    /**
     * codeId is sent as the codeid parameter; the response is what parseAdList expects, with
     * status, codeid and a code array.
     */
    public static void requestAdInfo(String codeId, Callback callback) {
        String path = Logger.isDeBug() ? AdConfig.adInfoSimpleDebugUrl : AdConfig.adInfoSimpleUrl;
        path += "?appid=" + AdConfig.appId + "&version=" + AdConfig.SDK_VERSION + "&codeid=" + codeId + "&projectid=" + AdConfig.projectId;
        Logger.d("adinfo Url:" + "?appid=" + AdConfig.appId + "&version=" + AdConfig.SDK_VERSION + "&codeid=" + codeId + "&projectid=" + AdConfig.projectId);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).get().build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Fire-and-forget: the caller gets no result, and a failed send is only logged by
     * ErrorReportCallback.
     */
    public static void reportError(int status, String cid, String adver, String info, String gameVer) {
        String path = Logger.isDeBug() ? AdConfig.errorReportDebugUrl : AdConfig.errorReportUrl;
        // info is the only value passed through Uri.encode, so free text such as a stack message
        // is safe in the query. cid, adver and gameVer go in exactly as given.
        path += "?appid=" + AdConfig.appId + "&projectid=" + AdConfig.projectId + "&adver=" + adver + "&cid=" + cid + "&packageName=" + AdConfig.packageName + "&info=" + Uri.encode(info) + "&status=" + status + "&sdkVer=" + AdConfig.SDK_VERSION + "&gameVer=" + gameVer;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).get().build();
        Call call = client.newCall(request);
        call.enqueue(new ErrorReportCallback());
    }

    /**
     * Returns false when no ConnectivityManager is available or there is no active network. It
     * also returns true while a connection is still being set up, not only once it is up.
     */
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
