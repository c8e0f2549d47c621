package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.evritix.zrun.ui.device.card.CardActivity;
import com.evritix.zrun.ui.device.card.CardListActivity;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.therouter.router.RouteMapKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A path the screens navigate to opens its activity, and the activity gets the extras through its injector. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Before
    public void appStart() throws InterruptedException {
        // TheRouter's provider, which Android starts with the process (MyApp.onCreate registered the routes).
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        // TheRouter starts once per JVM and keeps an earlier test's application; this test has a new one.
        InnerTheRouterContentProviderKt.setContext(RuntimeEnvironment.getApplication());
        // TheRouter finishes its start on its own thread; navigation waits for it.
        for (int i = 0; i < 500 && !RouteMapKt.getInitedRouteMap(); i++) Thread.sleep(10);
        assertTrue(RouteMapKt.getInitedRouteMap());
    }

    @Test
    public void walletCardOpensCardActivityWithItsType() {
        CardListActivity.openWalletCard(null);
        // Navigation is posted to the main looper; idling performs the start.
        shadowOf(Looper.getMainLooper()).idle();

        // This pops the started intent. If navigation did not happen it is null, and the next line
        // throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume; the injector fills type from the intent extras
        // during that.
        CardActivity screen = Robolectric.buildActivity(CardActivity.class, started).setup().get();
        assertEquals(1, screen.type);
    }
}
