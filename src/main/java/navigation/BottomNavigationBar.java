/*
 * Lays out a Material bottom navigation menu as one row whose measured width is the sum of its
 * item widths, not the full width it is offered. onMeasure splits the offered width into per-child
 * widths, stores them in itemWidths, then measures each visible child at exactly that width.
 * onLayout then places the measured children side by side from the start edge, or from the right
 * edge in right-to-left layouts. The width limits come from Material dimension resources read once
 * in the constructor. The wide-selected-item shifting mode is used only when the base class's
 * shifting check passes and itemHorizontalTranslationEnabled, which starts false, has been set.
 */
package navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends NavigationBarMenuView
{

    public final int maxItemWidth;
    public final int minItemWidth;
    public final List<Integer> itemWidths = new ArrayList<>();
    public boolean itemHorizontalTranslationEnabled;
    public final int maxActiveItemWidth;
    public final int minActiveItemWidth;

    public BottomNavigationBar(Context context)
    {
        super(context);
        // WRAP_CONTENT with CENTER gravity centers the row inside a FrameLayout parent when the
        // items do not fill it, because onMeasure reports only the summed item widths; the cast
        // below relies on these being FrameLayout params.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
        this.setLayoutParams(lp);

        Resources res = getResources();
        // These pixel sizes are read once here and serve onMeasure as the caps and floors for item
        // widths.
        maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        maxActiveItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        minActiveItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context)
    {
        // The base class calls this to build each item view, so every item uses the layout and
        // margin resources that BottomNavigationItemStyle names.
        return new BottomNavigationItemStyle(context);
    }

    public boolean getItemHorizontalTranslationEnabled()
    {
        return itemHorizontalTranslationEnabled;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Children are placed edge to edge at their measured widths and given the full height, so
        // onMeasure must have filled in those widths first; GONE children are skipped and take no
        // space.
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; ++i)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL)
            {
                // In right-to-left mode the first child sits against the right edge: with width
                // 300 and three 100-pixel children, the first is laid out at 200 to 300, the next
                // at 100 to 200.
                child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
            }
            else
            {
                child.layout(used, 0, used + child.getMeasuredWidth(), height);
            }

            used += child.getMeasuredWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        MenuBuilder menu = getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // visibleCount comes from the menu's visible items, while the loops below walk the child
        // views; itemWidths gets one entry per child, 0 for GONE ones, so its indices match
        // getChildAt.
        int visibleCount = menu.getVisibleItems().size();
        int childCount = getChildCount();
        int totalCount = childCount;
        int activeItem = getSelectedItemPosition();
        int totalWidth = 0;
        LayoutParams params;

        // The list is reused across measure passes and read by child index, so it must be emptied
        // before it is refilled.
        itemWidths.clear();

        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Every child is measured at exactly the height this view was offered.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        if (isShifting(getLabelVisibilityMode(), visibleCount) && getItemHorizontalTranslationEnabled())
        {
            // Shifting mode: the selected item gets its own width, the others share what is left.
            View activeChild = getChildAt(activeItem);
            int minActiveWidth = minActiveItemWidth;
            if (activeChild.getVisibility() != View.GONE)
            {
                activeChild.measure(
                        View.MeasureSpec.makeMeasureSpec(maxActiveItemWidth, View.MeasureSpec.AT_MOST),
                        heightSpec
                );
                // The selected item's minimum is the larger of its resource minimum and the width
                // it asks for under the AT_MOST cap.
                minActiveWidth = Math.max(minActiveWidth, activeChild.getMeasuredWidth());
            }
            int inactiveCount = visibleCount - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            // Example, assuming a minimum item width of 56 and a maximum active width of 168: with
            // width 1000, four visible items and the selected one measuring 150, inactiveCount is
            // 3 and activeWidth is min(1000 - 168, min(150, 168)), which is 150.
            int activeWidth = Math.min(width - minItemWidth * inactiveCount, Math.min(minActiveWidth, maxActiveItemWidth));
            // Continuing the example with an assumed maximum item width of 96, the even share
            // (1000 - 150) / 3 = 283 is capped to 96; the divisor falls back to 1 when no inactive
            // item is visible.
            int inactiveWidth = Math.min((width - activeWidth) / (inactiveCount != 0 ? inactiveCount : 1), maxItemWidth);
            // Spare pixels are handed out one per visible item in child order, so only as many as
            // there are visible items get used: in the example extra is 562, four items gain a
            // pixel each and the row ends up 150 + 1 + 3 × 97 = 442 wide.
            int extra = width - activeWidth - inactiveWidth * inactiveCount;
            for (int i = 0; i < totalCount; i++)
            {
                int itemWidth;

                if (getChildAt(i).getVisibility() != View.GONE)
                {
                    itemWidth = i == getSelectedItemPosition() ? activeWidth : inactiveWidth;
                    if (extra > 0)
                    {
                        itemWidth++;
                        extra--;
                    }
                }
                else
                {
                    itemWidth = 0;
                }

                itemWidths.add(itemWidth);
            }
        }
        else
        {
            // Items share the width evenly; leftover pixels go one each to the first items.
            int maxAvailable = width / (visibleCount != 0 ? visibleCount : 1);
            // Example, assuming a maximum active width of 400: width 1000 over three visible items
            // gives 333 each, extra is 1, and the first visible child gets 334.
            int itemWidth = Math.min(maxAvailable, maxActiveItemWidth);
            int extra = width - visibleCount * itemWidth;
            for (int i = 0; i < totalCount; ++i)
            {

                int childWidth = 0;

                if (getChildAt(i).getVisibility() != View.GONE)
                {
                    childWidth = itemWidth;
                    if (extra > 0)
                    {
                        ++childWidth;
                        --extra;
                    }
                }

                itemWidths.add(childWidth);
            }
        }

        for (int i = 0; i < totalCount; ++i)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            child.measure(
                    MeasureSpec.makeMeasureSpec(itemWidths.get(i), MeasureSpec.EXACTLY),
                    heightSpec
            );
            params = child.getLayoutParams();
            // The measured width is written back into the child's layout params, so those params
            // hold the width this pass chose.
            params.width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();

        }
        // The reported width is the sum of the children's widths, which can be less than the width
        // offered when caps apply.
        setMeasuredDimension(totalWidth, height);
    }
    /**
     * onMeasure reads this flag on its next pass to choose between shifting and even widths.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled)
    {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
