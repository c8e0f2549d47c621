package com.evritix.zrun.ui.device

import android.os.Looper
import app.ble.AppBleManager
import app.ble.AppModule
import com.tencent.mmkv.MMKV
import com.therouter.InnerTheRouterContentProvider
import com.therouter.router.initedRouteMap
import com.therouter.setContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteTable
import watch.WatchStandIn
import java.time.Duration

/** The app's start-up for a screen test, bound to a watch stand-in as the Device tab binds one. */
object WatchLink {

    /** Runs the main looper (where the Bluetooth stack calls back) until [done], or fails after ~10 s. */
    fun waitFor(done: () -> Boolean) {
        // 500 rounds of 100 ms looper time, each followed by a real 20 ms sleep that lets other
        // threads finish their work.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Forgets AppBleManager.instance and the database, as a new app process would: the next use
     * makes them anew for the current test (call it after a test, so that a later test does not get
     * an instance bound to SDK singletons its watch's install() has replaced).
     */
    fun reset() {
        // A by-lazy property keeps its Lazy in the static field instance$delegate. The Lazy nulls
        // its initializer once the value is made, so both the initializer and the uninitialized
        // marker are put back.
        val lazy = AppBleManager::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { AppBleManager() })
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        AppModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts what MyApp starts (MMKV, the database, the route table), puts the watch in range and
     * binds it through AppBleManager.instance, made anew after the watch's install() (reset()).
     */
    fun bind(watch: WatchStandIn): AppBleManager {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // reset() runs before AppModule.init, so the database is made for this test.
        reset()
        AppModule.init(app)
        // TheRouter's provider (run at process start) finishes its start on its own thread
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        setContext(app) // TheRouter starts once per process; a later test has a new application
        RouteTable.register()
        // Waits up to about 5 s for the route map filled on the provider's thread, and goes on
        // even if it never fills.
        for (i in 0 until 500) if (!initedRouteMap) Thread.sleep(10)
        // install() must come before AppBleManager.instance is first read, because that read binds
        // the manager to the SDK singletons install() replaces.
        watch.install()
        val ble = AppBleManager.instance
        ble.init(app)
        ble.connectDevice(watch.mac)
        waitFor { ble.getConnectionStateFlow().value == AppBleManager.STATE_READY }
        return ble
    }
}
