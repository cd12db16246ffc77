/*
 * Downloads a file, normally an APK, on an AsyncTask worker thread and then opens the system
 * installer for it. doInBackground names the file after the last URL path segment in the external
 * storage root, returns at once if that file already exists, and otherwise streams the body into a
 * .part file before renaming it. onPostExecute runs on the main thread and starts the install only
 * when a path came back. The Context given to the constructor is released after the installer
 * activity is launched.
 */
package com.renvelix.sdk.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renvelix.sdk.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader extends AsyncTask<String, Void, String> {

    private Context context;
    private String cookie;

    /**
     * The context must be able to start activities with FLAG_ACTIVITY_NEW_TASK and to serve
     * FileProvider URIs; an empty or null cookie means no Cookie header is sent.
     */
    public ApkDownloader(Context context, String cookie) {
        this.context = context;
        this.cookie = cookie;
    }

    @Override
    protected String doInBackground(String... str) {
        String fileName = null;
        // Only the first argument is used; execute must be called with at least one URL.
        String url = str[0];
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String urlPath = null;
        // The file name is the text after the last slash. For a URL ending in /pkg/app.apk, the
        // name is app.apk.
        String[] arrays = url.split("/");
        if (arrays.length > 0) {
            fileName = arrays[arrays.length - 1];
            Logger.d("fileName = " + fileName);
        }
        File dir = Environment.getExternalStorageDirectory();
        // 判断文件是否存在
        File outputFile = new File(dir, fileName);
        // An existing file with that name is treated as complete, and no network request is made.
        if (outputFile.exists()) {
            return outputFile.getAbsolutePath();
        }
        // 先写入 .part 文件，下载完整后再改名，中断的下载不会被当作完成的文件
        File partFile = new File(dir, fileName + ".part");
        try {
            URL connectUrl = new URL(url);
            //打开连接
            HttpURLConnection connection = (HttpURLConnection) connectUrl.openConnection();

            // The cookie is sent exactly as given, for servers that require a session.
            if (!TextUtils.isEmpty(cookie))
                connection.addRequestProperty("Cookie", cookie);

            connection.setDoInput(true);
            //连接
            connection.connect();
            //得到文件的输入流
            try (InputStream in = connection.getInputStream();
                 //写入文件
                 FileOutputStream out = new FileOutputStream(partFile)) {
                // 定义缓存
                byte data[] = new byte[1024];
                int c = -1;
                // Copies 1 KB at a time and stops when read returns -1. The try-with-resources
                // block closes both streams even if the copy fails.
                while ((c = in.read(data)) > 0){
                    out.write(data, 0, c);
                    out.flush();
                }
            }
            // Renaming the file only after a full copy keeps the final name for finished
            // downloads. The boolean result of the rename is not checked.
            partFile.renameTo(outputFile);
            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // urlPath is still null here, so any exception during the download returns null and no
        // install is attempted.
        return urlPath;
    }

    @Override
    protected void onPostExecute(String s) {
        onDownloaded(s);
    }

    /**
     * Subclasses can override this to handle a finished download without changing onPostExecute.
     */
    protected void onDownloaded(String filePath) {
        super.onPostExecute(filePath);
        // 下载失败时 filePath 为 null，没有可安装的文件
        if (filePath != null) {
            installApk(filePath);
        }
    }

    private void installApk(String filePath) {
        Logger.i("开始执行安装: " + filePath);
        File file = new File(filePath);
        // 核心是下面几句代码
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判断版本大于等于7.0
            Logger.w("版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the app's package name plus .fileprovider, so a FileProvider with
            // exactly that authority must be declared in the manifest, with a path covering
            // external storage.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Logger.w("正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // Dropping the reference stops the finished task from keeping the Context alive. As a
        // result, installApk can run only once per instance.
        context = null;
    }
}
