/*
 * OkHttp callback for error reports: failures are only logged, and successful responses are read
 * to the end and their content ignored.
 */
package com.renvelix.sdk.net;

import com.renvelix.sdk.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ErrorReportCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("errRepo onFailure:" + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads and closes the body, releasing the connection.
        response.body().string();
    }
}
