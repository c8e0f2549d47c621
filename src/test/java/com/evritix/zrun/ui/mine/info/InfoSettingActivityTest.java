/*
 * Checks the personal info screen end to end against a WatchStandIn connected through
 * BTBluetoothManager, using the Room database from AppModule. The watch is connected before the
 * activity opens. On first load, the screen shows five rows and sends one frame of type 0. Picking
 * 175 in the height row's wheel must then store the height and send a second type 0 frame carrying
 * it. Room works on its own threads, so every wait goes through waitFor, and storedHeight reads
 * the stored value with plain SQL.
 */
package com.evritix.zrun.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evritix.zrun.R;
import com.evritix.zrun.Screens;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.ixrinex.library.sdk.BTBluetoothManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.ble.AppModule;
import watch.WatchStandIn;

/** J46: the personal info screen stores an edited height and sends the profile to the watch. */
@RunWith(RobolectricTestRunner.class)
public class InfoSettingActivityTest {

    @Test
    public void changedHeightIsStoredAndSentToTheWatch() throws Exception {
        Screens.processStart();
        Application app = RuntimeEnvironment.getApplication();
        WatchStandIn watch = new WatchStandIn("C0:11:22:33:44:55", "ZW1").install();
        BTBluetoothManager.getInstance().init(app);
        BTBluetoothManager.getInstance().connect(watch.getMac());
        // Idling the main looper lets the connection finish before the screen opens.
        shadowOf(Looper.getMainLooper()).idle();

        InfoSettingActivity activity = Robolectric.buildActivity(InfoSettingActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        // No profile yet: the default one is shown, stored and sent.
        waitFor(() -> rows.getChildCount() == 5 && !watch.frames(0).isEmpty());

        // Row 2 is the height row, as the check on its value text at the end shows.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = activity.getWindow().getDecorView();
        WheelView wheel = picker.findViewById(R.id.wheel_view);
        // Selects the 175 entry by its index in the wheel's data; indexOf gives -1 if the list
        // lacks it.
        wheel.setDefaultPosition(wheel.getData().indexOf("175"));
        picker.findViewById(R.id.ok_bt).performClick();

        waitFor(() -> watch.frames(0).size() == 2 && storedHeight() == 175);
        List<WatchStandIn.Frame> sent = watch.frames(0);
        // & 0xFF reads the byte as unsigned, since 175 held in a signed byte is -81.
        assertEquals(175, sent.get(1).payload[3] & 0xFF);
        assertTrue(((android.widget.TextView) rows.getChildAt(2).findViewById(R.id.info_type_value_tv))
                .getText().toString().startsWith("175"));
    }

    private static int storedHeight() {
        try (Cursor c = AppModule.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT height FROM UserInfoEntity")) {
            // Returns -1 while the table has no row yet, which keeps waitFor polling.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** Room answers on its own threads: lets them and the main looper run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each, so at least five seconds pass before the final
        // assert fails with timed out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
