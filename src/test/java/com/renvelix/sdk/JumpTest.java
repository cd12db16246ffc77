/*
 * Robolectric tests of ADManager.jumpFunc and JumpActicity. The kinds url and image start
 * JumpActicity, whose WebView loads the given address. The kind file downloads from a
 * MockWebServer into external storage and then starts an install intent through the file provider.
 * Each test gets its own MockWebServer, which is shut down after the test. The download tests poll
 * with waitFor until an activity has been started.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.AdTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class JumpTest {
    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final MockWebServer files = new MockWebServer();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void stopFiles() throws Exception {
        files.shutdown();
    }

    /**
     * Takes the first child of the content view as the WebView, so this breaks if JumpActicity
     * puts another view there first.
     */
    private static WebView webViewOf(JumpActicity jump) {
        return (WebView) ((ViewGroup) jump.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertInstallIntent(Intent intent, String fileName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected URI is the provider authority, then the external segment, then the bare
        // file name, for example .../external/game.apk.
        assertEquals("content://com.tencent.tmgp.klkwx.fy.fileprovider/external/" + fileName, intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void urlAndImageOpenJumpActicityShowingTheAddress() {
        for (String kind : new String[] {"url", "image"}) {
            ADManager.getInstance(activity).jumpFunc(kind, "http://127.0.0.1:9/" + kind);

            // getNextStartedActivity also removes the intent it returns, so each loop pass and the
            // empty-address check see only their own starts.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(JumpActicity.class.getName(), intent.getComponent().getClassName());
            JumpActicity jump = Robolectric.buildActivity(JumpActicity.class, intent).setup().get();
            assertEquals("http://127.0.0.1:9/" + kind, shadowOf(webViewOf(jump)).getLastLoadedUrl());
        }
        // An empty address must start nothing, which is checked by the null from
        // getNextStartedActivity.
        ADManager.getInstance(activity).jumpFunc("url", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFileIsDownloadedToExternalStorageAndInstalledThroughTheFileProvider() throws Exception {
        files.enqueue(new MockResponse().setBody("apk bytes"));
        files.start();
        ADManager manager = ADManager.getInstance(activity);

        // The same address is requested twice in a row, while only one response is queued on the
        // server.
        manager.jumpFunc("file", files.url("/game.apk").toString());
        manager.jumpFunc("file", files.url("/game.apk").toString());

        // The latest toast must be the download-in-progress text.
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertInstallIntent(shadowOf(activity).getNextStartedActivity(), "game.apk");
        // The file is saved at the top of external storage under the URL's last path segment.
        File apk = new File(Environment.getExternalStorageDirectory(), "game.apk");
        assertEquals("apk bytes", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void aBrokenDownloadIsNotInstalledAndTheNextTryDownloadsTheWholeFile() throws Exception {
        // The first answer is sent in 4-byte chunks and cut off during the body, so the first
        // download ends incomplete.
        files.enqueue(new MockResponse().setChunkedBody("whole apk bytes", 4).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        files.enqueue(new MockResponse().setBody("whole apk bytes"));
        files.start();
        ADManager manager = ADManager.getInstance(activity);

        manager.jumpFunc("file", files.url("/retry.apk").toString());
        // onStop is called between the broken request and the retry, and the retry must still
        // download and install.
        manager.onStop();
        manager.jumpFunc("file", files.url("/retry.apk").toString());

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertInstallIntent(shadowOf(activity).getNextStartedActivity(), "retry.apk");
        File apk = new File(Environment.getExternalStorageDirectory(), "retry.apk");
        // The file must hold exactly the second, whole body, with no leftover of the broken first
        // part.
        assertEquals("whole apk bytes", new String(Files.readAllBytes(apk.toPath())));
        // Only one install intent is allowed: the broken download must start none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDownloadOfferedByThePageCarriesThePagesCookie() throws Exception {
        files.enqueue(new MockResponse().setBody("offered"));
        files.start();
        String page = files.url("/page").toString();
        JumpActicity jump = Robolectric.buildActivity(JumpActicity.class, new Intent().putExtra("url", page)).setup().get();
        WebView webView = webViewOf(jump);
        // The cookie is set for the page's address, and the download request must then carry it in
        // its Cookie header.
        CookieManager.getInstance().setCookie(page, "sid=42");

        // The page-finished callback is driven by hand on the WebView's client before the download
        // is offered.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        // The arguments follow Android's DownloadListener order: URL, user agent, content
        // disposition (empty here), MIME type and content length 7.
        shadowOf(webView).getDownloadListener().onDownloadStart(files.url("/offered.apk").toString(), "agent", "", "application/vnd.android.package-archive", 7);

        // takeRequest blocks for up to 10 seconds until the download request reaches the server.
        assertEquals("sid=42", files.takeRequest(10, TimeUnit.SECONDS).getHeader("Cookie"));
        waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
        assertInstallIntent(shadowOf(jump).getNextStartedActivity(), "offered.apk");
    }
}
