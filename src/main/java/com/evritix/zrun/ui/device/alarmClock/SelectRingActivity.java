/*
 * Lets the user pick one of eight alarm rings from a list and returns the choice to the caller.
 * init builds labels from the alarm_clock_ring string plus the numbers 1 to 8 and hands them to a
 * BindingAdapter. Each row shows its icon only when its position equals selectedIndex, and a tap
 * stores the row's position and rebinds the list. Both the toolbar home button and system Back end
 * in returnResult, which sends selectedIndex under "ring_value" and closes the screen.
 */
package com.evritix.zrun.ui.device.alarmClock;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.drake.brv.BindingAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import com.evritix.zrun.R;

import app.binding.AbstractListBinding;
import app.binding.ItemWeekBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import com.drake.brv.utils.RecyclerUtilsKt;

/**
 * 设置闹钟的铃声
 */
public final class SelectRingActivity extends BaseActivity<AbstractListBinding> {
    /**
     * Zero-based position of the chosen row. It starts at 0 unless
     * SelectRingActivity__TheRouter__Autowired sets it from the "ringIndex" route parameter.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_ring;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    @Override
    public void init() {
        String string = getString(R.string.alarm_clock_ring);
        Toolbar toolbar = ((AbstractListBinding) this.getBinding()).toolbar.toolbar;
        setupToolbar(string, toolbar);
        // IntRange includes both ends, so 0..7 gives eight rows: row 0 is labelled with the ring
        // string followed by 1, and row 7 with 8.
        Iterable<Integer> iterable = new IntRange(0, 7);
        // The capacity is only a sizing hint; the list grows as entries are added.
        ArrayList<String> weeks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Integer> iterator = iterable.iterator();

        while (iterator.hasNext()) {
            int nextInt = ((IntIterator) iterator).nextInt();
            weeks.add(getString(R.string.alarm_clock_ring) + (nextInt + 1));
        }

        RecyclerView rv = ((AbstractListBinding) this.getBinding()).recyclerView;
        RecyclerView linearList = RecyclerUtilsKt.linear(rv);

        SelectRingActivity activity = this;
        // Rows get a divider, setupRingList configures the adapter, and the eight labels become
        // its models.
        RecyclerUtilsKt.setup(RecyclerUtilsKt.divider(linearList, R.drawable.divider),
                (setup, view) -> setupRingList(activity, setup, view)).setModels(weeks);

        // The callback is registered enabled and tied to this activity's lifecycle, so system Back
        // goes through returnResult instead of simply finishing.
        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, callback -> handleBackPress(activity, callback));
    }

    public static final Unit setupRingList(SelectRingActivity activity, BindingAdapter $this$setup, RecyclerView it) {
        Function2<String, Integer, Integer> anyLayout = (type, i) -> getItemLayout(type, i);
        // String is a class, not an interface, so its layout function lands in the type pool and
        // every String model uses item_week.
        if (Modifier.isInterface(String.class.getModifiers())) {
            $this$setup.getInterfacePool().put(Reflection.typeOf(String.class), (Function2) anyLayout);
        } else {
            $this$setup.getTypePool().put(Reflection.typeOf(String.class), (Function2) anyLayout);
        }

        $this$setup.onBind(holder -> bindRingItem(activity, holder));

        // Only taps on the row's week_cl view change the selection.
        $this$setup.onClick(new int[]{R.id.week_cl}, (holder, i) -> onRingItemClick(activity, $this$setup, holder, i));

        return Unit.INSTANCE;
    }

    public static final int getItemLayout(String $this$addType, int i) {
        return R.layout.item_week;
    }

    public static final Unit bindRingItem(SelectRingActivity activity, BindingAdapter.BindingViewHolder $this$onBind) {
        try {
            ItemWeekBinding binding = null;
            // The binding is created once per view holder by invoking ItemWeekBinding.bind through
            // reflection, then cached on the holder so later binds reuse it.
            if ($this$onBind.getViewBinding() == null) {
                try {
                    // binding classes expose a static bind method that is looked up by name
                    Method method = ItemWeekBinding.class.getMethod("bind", View.class);
                    Object result = method.invoke(null, $this$onBind.itemView);
                    if (!(result instanceof ItemWeekBinding)) {
                        result = null;
                    }

                    binding = (ItemWeekBinding) result;
                    $this$onBind.setViewBinding(binding);
                } catch (InvocationTargetException e) {
                    // a failed bind leaves the item without a binding
                }
            } else {
                ViewBinding current = $this$onBind.getViewBinding();
                if (current instanceof ItemWeekBinding) {
                    binding = (ItemWeekBinding) current;
                }
            }

            // When no ItemWeekBinding is available, the row is left as it is instead of failing.
            if (binding != null) {
                binding.name.setText((CharSequence) $this$onBind.getModel());
                // Only the row at selectedIndex shows the icon. Every other row sets it to GONE,
                // which also clears icons left on recycled views.
                if (activity.selectedIndex == $this$onBind.getModelPosition()) {
                    binding.icon.setVisibility(View.VISIBLE);
                } else {
                    binding.icon.setVisibility(View.GONE);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Other reflection failures, such as a missing bind method or denied access, are
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static final Unit onRingItemClick(SelectRingActivity activity, BindingAdapter setup, BindingAdapter.BindingViewHolder $this$onClick, int i) {
        activity.selectedIndex = $this$onClick.getModelPosition();
        // Rebinding every row moves the icon from the old selection to the new one.
        setup.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public static final Unit handleBackPress(SelectRingActivity activity, OnBackPressedCallback $this$addCallback) {
        activity.returnResult();
        return Unit.INSTANCE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnResult();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ring_value", this.selectedIndex);
        // -1 is Activity.RESULT_OK; the caller reads the chosen index from the "ring_value" extra.
        this.setResult(-1, intent);
        this.finish();
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through callers that do not declare it.
        throw (T) thrown;
    }
}
