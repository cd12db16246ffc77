/*
 * Robolectric tests of GDTNativeVideoLayout, driven by the main looper's clock. A good load shows
 * the video status text and a countdown, its button changes from download to launch when clicked,
 * and playback ends with a finished status. An empty position id makes the load fail and writes
 * the error into the status text.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GDTNativeVideoLayoutTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theLayoutLoadsPlaysAndCountsDownTheVideo() {
        GDTNativeVideoLayout layout = new GDTNativeVideoLayout(activity, "gdt-app", "gdt-native");
        activity.setContentView(layout);
        // idle runs posted work without moving the clock, so the layout has loaded but the
        // countdown still shows the loading text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.statusText.getText().toString().contains("这是一条视频广告"));
        assertEquals("玩命加载中...", layout.countdownView.getText().toString());

        // Between this check and the next, 4.5 s pass and the count drops from 15 to 10, so it
        // falls by about one per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("广告倒计时：15 ", layout.countdownView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("广告倒计时：10 ", layout.countdownView.getText().toString());

        // The button is taken to be the layout's last child.
        Button button = (Button) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        assertEquals("启动", button.getText().toString());

        // Another 10 s, 15 s in all from the first check, lets the countdown run out and the video
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("视频播放完毕", layout.statusText.getText().toString());
    }

    @Test
    public void aFailingLoadWritesTheErrorIntoTheStatus() {
        // An empty position id makes the load fail, the same way AdTestSupport.fail breaks a
        // network.
        GDTNativeVideoLayout layout = new GDTNativeVideoLayout(activity, "gdt-app", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(layout.statusText.getText().toString().startsWith("广告加载失败，错误码："));
    }
}
