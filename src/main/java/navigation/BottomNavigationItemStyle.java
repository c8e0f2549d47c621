/*
 * A Material navigation item view that tells its base class which layout to inflate and which
 * dimension to use as its default margin; BottomNavigationBar creates these as its items.
 */
package navigation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public class BottomNavigationItemStyle extends NavigationBarItemView
{

    public BottomNavigationItemStyle(Context context)
    {
        super(context);
    }

    @Override
    public int getItemLayoutResId()
    {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId()
    {
        return R.dimen.design_bottom_navigation_margin;
    }

}
