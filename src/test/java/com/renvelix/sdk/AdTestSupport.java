package com.renvelix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvelix.sdk.config.AdConfig;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.net.AdTimeFileStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * Runs each test against its own ad-server stand-in, serving a copy of stubs/adserver.json, with a
 * fresh ADManager and AdConfig, the permissions granted and external storage mounted.
 */
public class AdTestSupport extends ExternalResource {
    private static final Map<Field, Object> INITIAL_CONFIG = new HashMap<>();
    // One folder for every test: FileProvider and AdTimeFileStore keep the first one they see.
    private static Path externalStorage;
    public final JSONObject data;
    public final AdServer server;

    public AdTestSupport() {
        try {
            data = AdServer.load("stubs/adserver.json");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server = new AdServer(data);
    }

    @Override
    protected void before() throws Throwable {
        resetSdk();
        String base = "http://127.0.0.1:" + server.start(0);
        AdConfig.initSimpleUrl = base + "/init/getSimple";
        AdConfig.adInfoSimpleUrl = base + "/adc/getSimple";
        AdConfig.errorReportUrl = base + "/report/errorReport";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (externalStorage == null) {
            externalStorage = Files.createTempDirectory("external");
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
    }

    @Override
    protected void after() {
        server.stop();
        try {
            // The saved counts would be read by the next test's init.
            Method filePath = AdTimeFileStore.class.getDeclaredMethod("getFilePath");
            filePath.setAccessible(true);
            new File((String) filePath.invoke(null)).delete();
            resetSdk();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void resetSdk() throws Exception {
        Field instance = ADManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ADManager manager = (ADManager) instance.get(null);
        if (manager != null) {
            Field timer = ADManager.class.getDeclaredField("timer");
            timer.setAccessible(true);
            if (timer.get(manager) != null) {
                ((Timer) timer.get(manager)).cancel();
            }
            instance.set(null, null);
        }
        for (Field field : AdConfig.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                if (INITIAL_CONFIG.containsKey(field)) {
                    field.set(null, INITIAL_CONFIG.get(field));
                } else {
                    INITIAL_CONFIG.put(field, field.get(null));
                }
            }
        }
    }

    /** The ads the stand-in serves for a position (cid 1001 banner, 1002 splash, 1003 interstitial, 1005 reward). */
    public JSONArray ads(String cid) throws Exception {
        return data.getJSONObject("adc").getJSONObject(cid).getJSONArray("code");
    }

    /** Lets the selection pick only the given network of that position; the others stay listed. */
    public void only(String cid, int sdkType) throws Exception {
        for (int i = 0; i < ads(cid).length(); i++) {
            JSONObject ad = ads(cid).getJSONObject(i);
            ad.put("pr", ad.getInt("a") == sdkType ? 10 : 0);
        }
    }

    /** Makes the given network of that position fail, through an empty app id and position id. */
    public void fail(String cid, int sdkType) throws Exception {
        for (int i = 0; i < ads(cid).length(); i++) {
            JSONObject ad = ads(cid).getJSONObject(i);
            if (ad.getInt("a") == sdkType) {
                ad.put("b", "").put("c", "");
            }
        }
    }

    /** The info texts of the reports the stand-in got. */
    public boolean reported(String text) {
        for (Map<String, String> report : server.reports) {
            if (report.get("info").contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Inits the SDK for the activity and waits for initSuccess and both list answers. */
    public static ADManager init(android.app.Activity activity, Recorder recorder) {
        final ADManager manager = ADManager.getInstance(activity);
        manager.interstitialAdList = null;
        manager.rewardAdList = null;
        manager.init("10000132", "10000", recorder);
        waitFor(() -> recorder.events.contains("initSuccess") && manager.interstitialAdList != null && manager.rewardAdList != null);
        return manager;
    }

    /** The words shown in a view and its children, such as a stand-in's "TT banner". */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder words = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return words.toString();
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in 10 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Records what the SDK tells the app. */
    public static class Recorder implements InitListener, SplashAdListener, BannerAdListener, RewardAdListener, InteractionAdListener {
        public final List<String> events = new CopyOnWriteArrayList<>();

        @Override public void initSuccess() { events.add("initSuccess"); }
        @Override public void initFail(String msg) { events.add("initFail:" + msg); }
        @Override public void onError(int code, String message) { events.add("error"); }
        @Override public void onAdSkip() { events.add("skip"); }
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClicked() { events.add("click"); }
        @Override public void onADDismissed() { events.add("dismiss"); }
        @Override public void onBannerAdLoad() { events.add("bannerLoad"); }
        @Override public void onNoAD(String msg) { events.add("noAD"); }
        @Override public void onRewardVerify(boolean verify) { events.add("verify:" + verify); }
        @Override public void onRewardVideoAdLoad() { events.add("loaded"); }
        @Override public void onRewardVideoCached() { events.add("cached"); }
    }
}
