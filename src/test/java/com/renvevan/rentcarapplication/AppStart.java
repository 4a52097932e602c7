package com.renvevan.rentcarapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvevan.rentcarapplication.view.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): launches the launcher activity, lets the splash run, and prints the
 * screen reached. Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        System.out.println("server replacement: " + api);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = open(cls, next);
        waitUntil(() -> true);
        Thread.sleep(500);
        waitUntil(() -> true);
        System.out.println("screen reached: " + cls.getSimpleName());
        System.out.println(texts(screen));
    }
}
