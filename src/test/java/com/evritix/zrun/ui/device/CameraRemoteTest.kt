/*
 * Checks the camera flow driven by the watch. With camera permission granted, a pushed 0x81
 * command with value 0 makes the app start the camera screen. That screen answers with a one-byte
 * 0x81 frame of 0, and pushed values 1 then 2 must end with the screen finishing.
 */
package com.evritix.zrun.ui.device

import android.Manifest
import com.evritix.zrun.ui.device.camera.CameraActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn

/** J31: the watch's camera command opens the camera screen; a later one closes it. */
@RunWith(RobolectricTestRunner::class)
class CameraRemoteTest {

    @After
    fun forgetTheApp() = WatchLink.reset()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theWatchOpensAndClosesTheCameraScreen() {
        val watch = WatchStandIn("C0:11:22:33:55:06", "ZW6").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        WatchLink.bind(watch)
        // Permission is granted before the command so that permission handling does not hold up
        // the screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        watch.push(0x81, 0)
        // The start comes from the watch callback on the main looper, so the test polls until a
        // start has been recorded.
        WatchLink.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // the phone tells the watch its camera is open
        WatchLink.waitFor { watch.frames(0x81).isNotEmpty() }
        assertArrayEquals(byteArrayOf(0), watch.frames(0x81).last().payload)

        watch.push(0x81, 1) // take a photo
        watch.push(0x81, 2) // close
        WatchLink.waitFor { camera.isFinishing }
    }
}
