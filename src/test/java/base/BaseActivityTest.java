/*
 * Builds CardListActivity through Robolectric's setup, which creates, starts and resumes it. It
 * checks that the binding's root is the window content, that the toolbar title shows the
 * device_card string and that clicking the toolbar's image button finishes the screen.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.binding.WalletCardBinding;
import com.evritix.zrun.R;
import com.evritix.zrun.ui.device.card.CardListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen on BaseActivity binds its layout, shows its toolbar title and closes from the back button. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenBindsItsLayoutWithToolbarTitleAndBack() {
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class).setup().get();

        WalletCardBinding binding = screen.getBinding();
        assertNotNull(binding);
        // The content frame's first child is the binding root, so the screen set its content from
        // the binding.
        assertSame(binding.getRoot(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        Toolbar toolbar = binding.toolbar.toolbar;
        assertEquals(screen.getString(R.string.device_card),
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());

        assertFalse(screen.isFinishing());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, since the toolbar holds the navigation arrow as
            // an unnamed child view.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the back arrow
        }
        assertTrue(screen.isFinishing());
    }
}
