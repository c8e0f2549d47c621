package com.evritix.zrun;

import android.app.Activity;
import android.view.View;

import com.drake.net.NetConfig;

import server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the program on Robolectric, its host here, as the system does: the application (MyApp,
 * from the manifest), then the launcher activity; runs the splash countdown and prints each screen
 * shown with its visible texts. Taps, by view id name, drive it on:
 * <pre>
 *   mvn -q test -Dtest=StartApp -Dstart.taps=agree_btn,f3,about_rl
 * </pre>
 * The app's server is zrun.server, else the server stand-in on this machine answering from the
 * directory start.data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IOException {
        // The router, store and database are set up before the application's first screen uses
        // them.
        Screens.processStart();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        if (System.getProperty("zrun.server") == null) {
            // No server given: the server stand-in on this machine, answering from start.data.
            File data = new File(System.getProperty("start.data", app.getCacheDir() + "/server"));
            System.setProperty("zrun.server", new ServerStandIn(data).baseUrl());
            // HTTP is set up again, so the client takes the server property set after the
            // application started.
            app.initHttp();
        }
        System.out.println("server: " + NetConfig.getHost());
        Activity screen = Screens.launch();
        show(screen);
        // Three seconds of looper time run the splash countdown, and follow picks up the screen it
        // starts.
        Screens.wait(Duration.ofSeconds(3));
        screen = follow(screen);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // A name that is not an id in the package, or not on the current screen, is reported
            // and skipped.
            int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
            View view = id == 0 ? null : screen.findViewById(id);
            System.out.println("tap " + tap + (view == null ? ": not on this screen" : ""));
            if (view == null) continue;
            view.performClick();
            Screens.idle();
            Activity next = follow(screen);
            // A tap that stays on the same screen reprints it; a new screen was already printed by
            // follow.
            if (next == screen) show(screen);
            screen = next;
        }
    }

    /** Lets work on other threads (the database) finish and post its results to the screen. */
    private static void settle() {
        // Thirty rounds of idling with 10 ms sleeps give background work about 300 ms to post
        // back.
        for (int i = 0; i < 30; i++) {
            Screens.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again rather than dropped.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The screens started since, each shown; the last one, or the current one if none was. */
    private static Activity follow(Activity screen) {
        // next() consumes each started intent, so the loop ends once none are left.
        for (Activity next = Screens.next(); next != null; next = Screens.next()) {
            screen = next;
            show(screen);
        }
        return screen;
    }

    private static void show(Activity screen) {
        settle();
        System.out.println("screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        for (String text : Screens.texts(screen)) System.out.println("  " + text.replace('\n', ' '));
    }
}
