package com.cylatra.MSkins;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in web server once, points AppConfig at it and does the host's part Robolectric leaves out. */
final class TestSupport {
    static StubServer server;

    private TestSupport() {
    }

    /** The stand-in server on 127.0.0.1 (one per JVM; state carries over between tests) and the app's URLs set to it. */
    static StubServer start() {
        if (server == null) server = StubServer.start(0);
        AppConfig.siteUrl = server.baseUrl();
        AppConfig.serverUrl = server.baseUrl();
        startProviders("com.cylatra.MSkins.FacebookInitProvider", "com.cylatra.MSkins.firebaseinitprovider");
        return server;
    }

    /** A device starts the manifest's providers at start-up; Robolectric only when their authority is acquired. */
    static void startProviders(String... authorities) {
        for (String authority : authorities) {
            android.content.ContentProviderClient client = RuntimeEnvironment.getApplication()
                    .getContentResolver().acquireContentProviderClient(authority);
            if (client != null) client.close();
        }
    }

    /** Runs the main looper (and moves the clock) until done or 10 s passed: Volley answers from its own threads. */
    static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
