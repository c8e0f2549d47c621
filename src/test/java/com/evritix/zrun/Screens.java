package com.evritix.zrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.tencent.mmkv.MMKV;
import com.therouter.router.RouteMapKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adapter.MmkvStore;
import app.ble.AppModule;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test-side host: starts activities as the system would on Robolectric, and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /**
     * What a new process has before the first screen, on Robolectric, which keeps one JVM for all
     * tests: the manifest's content provider (TheRouter's, which starts the router on its own thread;
     * navigation waits for it) on this test's application, and the app's process-wide objects made
     * anew for it (the MMKV store and the database that MyApp.onCreate opened first in an earlier
     * test).
     */
    public static void processStart() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        // Robolectric makes a new application for each test, so the router's context is pointed at
        // this one.
        InnerTheRouterContentProviderKt.setContext(app);
        // The store is reopened for this test's process in place of any earlier handle.
        MmkvStore.mmkv = MMKV.mmkvWithID("ZRunApp", MMKV.MULTI_PROCESS_MODE);
        try {
            Field database = AppModule.class.getDeclaredField("database");
            database.setAccessible(true);
            // Clearing the private static field makes init open a database for this application
            // instead of keeping the earlier test's.
            database.set(null, null);
            AppModule.INSTANCE.init(app);
            // This waits up to 500 × 10 ms = 5 s for the route map, then goes on without failing.
            for (int i = 0; i < 500 && !RouteMapKt.getInitedRouteMap(); i++) Thread.sleep(10);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity of the app, created, started and resumed from the launcher intent. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** The activity an intent names, created, started and resumed with that intent. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name its component; one without a component throws a
            // NullPointerException here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Idling runs what resume posted to the main looper before the caller looks at the
            // screen.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity last asked for with startActivity, started; null when none was. */
    public static Activity next() {
        // Each call takes the intent off the shadow's list, so every started activity is returned
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Lets the main looper's clock run on by the given time, running what falls due. */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void idle() {
        // This runs only what is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews (buttons too) of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
