/*
 * Holds the main screen's view references, each assigned once in the constructor: a ViewPager2, a
 * TabLayout, the included toolbar binding and the root ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final ToolbarBinding toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments come in the order pager, tabs, toolbar, root, not the alphabetical field order, so
     * subclasses must pass their slots to match.
     */
    public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager
        , TabLayout tabLayout
        , ToolbarBinding toolbar
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

}
