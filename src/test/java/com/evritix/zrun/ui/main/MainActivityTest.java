/*
 * Drives MainActivity under Robolectric through the Screens helper. It covers the launch path,
 * which after a three-second wait leads to the privacy screen before consent and to MainActivity
 * once consent is given. It also covers the three bottom tabs, the double back press, the Mine
 * tab's rows, and the service start after a watch was connected before. Every test begins from
 * Screens.processStart in setUp. Launches either go through afterCountdown or start MainActivity
 * directly. Tab checks go through assertShown, which reads the fragments the activity keeps under
 * the tags HOME, DEVICE and MINE.
 */
package com.evritix.zrun.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evritix.zrun.MyApp;
import com.evritix.zrun.R;
import com.evritix.zrun.Screens;
import com.evritix.zrun.core.services.AppService;
import com.evritix.zrun.ui.PrivacyPolicyActivity;
import com.evritix.zrun.ui.mine.about.AboutActivity;
import com.evritix.zrun.ui.mine.info.InfoSettingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import adapter.MmkvStore;
import ui.home2.DeviceFragment;
import ui.home2.HomeFragment;
import ui.home2.MineFragment;

/** J03/J05/J44: consent leads to the main screen; its tabs; the Mine tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test, so every test starts from Screens.processStart.
     */
    @Before
    public void setUp() {
        Screens.processStart();
    }

    /**
     * Launches the app, lets three seconds pass and returns the activity started next. As the
     * first test shows, that is PrivacyPolicyActivity before consent and MainActivity after it.
     */
    private static Activity afterCountdown() {
        Screens.launch();
        Screens.wait(Duration.ofSeconds(3));
        return Screens.next();
    }

    /** The one tab shown: every other tab's fragment is added but hidden. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> shown) {
        // For each tag, the expected flag is whether that fragment's exact class is the shown one,
        // and the actual flag is isAdded && !isHidden; the two must agree for every tag, and the
        // tag is the failure message. A tag with no fragment makes findFragmentByTag return null,
        // and the check then fails with a NullPointerException.
        FragmentManager fragments = main.getSupportFragmentManager();
        for (String tag : new String[] {"HOME", "DEVICE", "MINE"}) {
            Fragment fragment = fragments.findFragmentByTag(tag);
            assertEquals(tag, fragment.getClass() == shown, fragment.isAdded() && !fragment.isHidden());
        }
    }

    @Test
    public void agreeingOpensTheHomeTabAndTheNextStartGoesStraightToIt() {
        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) afterCountdown();
        privacy.findViewById(R.id.agree_btn).performClick();
        // Agreeing finishes the privacy screen before MainActivity is taken from Screens.next.
        assertTrue(privacy.isFinishing());
        MainActivity main = (MainActivity) Screens.next();
        // R.id.f1 is the bottom navigation item selected on arrival, and it goes with HomeFragment
        // being the shown tab.
        assertEquals(R.id.f1, ((BottomNavigationView) main.findViewById(R.id.bnv)).getSelectedItemId());
        assertShown(main, HomeFragment.class);

        // A second launch in the same test skips the privacy screen, so the consent is kept across
        // starts.
        assertTrue(afterCountdown() instanceof MainActivity);
    }

    @Test
    public void aTabShowsItsFragmentAlone() {
        // Starts MainActivity directly, bypassing the countdown and consent path.
        MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.f2).performClick();
        // Screens.idle lets the work queued by the click run before the fragments are read; each
        // click below is followed by it.
        Screens.idle();
        assertShown(main, DeviceFragment.class);
        main.findViewById(R.id.f3).performClick();
        Screens.idle();
        assertShown(main, MineFragment.class);
        main.findViewById(R.id.f1).performClick();
        Screens.idle();
        assertShown(main, HomeFragment.class);
    }

    @Test
    public void aSecondBackSoonAfterTheFirstLeavesTheApp() {
        MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The first back press only shows the exit hint as a toast and leaves the activity
        // running.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.common_exit_app_hint), ShadowToast.getTextOfLatestToast());
        // The second press comes with no delay after the first and finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineRowsOpenInfoSettingsAndAbout() throws Exception {
        MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The Mine tab is opened first so that its rows info_setting_rl and about_rl are in the
        // view tree.
        main.findViewById(R.id.f3).performClick();
        Screens.idle();
        main.findViewById(R.id.info_setting_rl).performClick();
        Activity info = Screens.next();
        assertTrue(String.valueOf(info), info instanceof InfoSettingActivity);
        // Screens.texts collects the texts shown on a screen; the info screen must show the
        // mine_info_setting string.
        assertTrue(Screens.texts(info).contains(main.getString(R.string.mine_info_setting)));

        // The version name and code are set on Robolectric's package info before About opens.
        // About then reads 1.2.3 and 45 and shows them as V1.2.3 and 45.
        PackageInfo app = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName());
        app.versionName = "1.2.3";
        app.setLongVersionCode(45);
        main.findViewById(R.id.about_rl).performClick();
        Activity about = Screens.next();
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
        List<String> texts = Screens.texts(about);
        assertTrue(texts.toString(), texts.contains("V1.2.3") && texts.contains("45"));
        // Opening the two screens leaves MainActivity running underneath.
        assertFalse(main.isFinishing());
    }

    @Test
    public void onceAWatchWasConnectedTheGrantedPermissionsStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // connected_flag records that a watch was connected before, which is the case this test
        // names.
        MmkvStore.instance.put("connected_flag", true);
        // Grants the ten listed permissions up front, the other condition the test name gives for
        // the service to start.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ANSWER_PHONE_CALLS);
        // The system creates the service a bind names and hands its binder to the connection.
        AppService service = Robolectric.buildService(AppService.class).create().startCommand(0, 1).get();
        // Registers that binder for binds to AppService, so a bind from the app receives the
        // service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppService.class),
                service.onBind(new Intent()));
        Screens.start(new Intent(app, MainActivity.class));
        // MainActivity also started AppService as a service, not only bound it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), started.getComponent().getClassName());
        // MyApp ends up holding the very service built above, which it can only have received
        // through the bind.
        assertEquals(service, MyApp.getInstance().getAppService());
    }
}
