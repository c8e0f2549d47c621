/*
 * Measures a BottomNavigationBar holding three menu items under a Material theme. The presenter is
 * wired both ways, to the bar and to the menu, before updateMenuView builds one child per item.
 */
package navigation;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBarTest {

    @Test
    public void itemsShareTheWidthAndLeftoverPixelsGoToTheFirst() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        BottomNavigationBar bar = new BottomNavigationBar(context);
        NavigationBarPresenter presenter = new NavigationBarPresenter();
        presenter.setMenuView(bar);
        bar.setPresenter(presenter);
        MenuBuilder menu = new MenuBuilder(context);
        menu.add("Home");
        menu.add("Device");
        menu.add("Mine");
        menu.addMenuPresenter(presenter);
        presenter.updateMenuView(true);
        assertEquals(3, bar.getChildCount());

        bar.measure(View.MeasureSpec.makeMeasureSpec(362, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        // 362 / 3 is 120 with 2 left over, and those two pixels go one each to the first two
        // items: 121, 121, 120.
        assertEquals(121, bar.getChildAt(0).getMeasuredWidth());
        assertEquals(121, bar.getChildAt(1).getMeasuredWidth());
        assertEquals(120, bar.getChildAt(2).getMeasuredWidth());
        assertEquals(362, bar.getMeasuredWidth());

        bar.layout(0, 0, 362, 56);
        // Items sit edge to edge: the second starts at 121 and the third at 121 + 121 = 242.
        assertEquals(121, bar.getChildAt(1).getLeft());
        assertEquals(242, bar.getChildAt(2).getLeft());
    }
}
