/*
 * Binds a StepCardDataModel to the step card. setData stores the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, each scheduled executeBindings pass writes
 * the model's step count into stepTv as text. The other ten views are only located: the id table
 * places slots 2 to 10, and layout tags place the root in slot 0 and stepTv in slot 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evritix.zrun.R;
import com.evritix.zrun.ui.view.RoundCornerProgressBar;

public class HomeTopStepCardBindingImpl extends HomeTopStepCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent here because stepTv is found by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_icon, 2);
        sViewsWithIds.put(R.id.step_unit_tv, 3);
        sViewsWithIds.put(R.id.weather_icon, 4);
        sViewsWithIds.put(R.id.weather_value_tv, 5);
        sViewsWithIds.put(R.id.target_step_tv, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.calories_iv, 8);
        sViewsWithIds.put(R.id.calories_value_tv, 9);
        sViewsWithIds.put(R.id.distance_value_tv, 10);
    }

    public HomeTopStepCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeTopStepCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (RoundCornerProgressBar) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.root.setTag(null);
        // stepTv carries a binding tag used during mapping; clearing it leaves the tag free now
        // that the view is in slot 1.
        this.stepTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setData that arrives during the pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.health.model.StepCardDataModel _data = mData;
        java.lang.String dataStepInt = null;
        int dataStep = 0;

        // 0x3 covers both the setData bit and the invalidateAll bit. A null model leaves dataStep
        // at 0, so stepTv shows "0"; a step of 8500 shows "8500".
        if ((dirtyFlags & 0x3L) != 0) {

                if (_data != null) {
                    // read dataStep
                    dataStep = _data.getStep();
                }


                // read String.valueOf(dataStep)
                dataStepInt = java.lang.String.valueOf(dataStep);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.stepTv, dataStepInt);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 is the same id that setData reports through notifyPropertyChanged; any other id
            // returns false.
            case 1 :
                setData((app.health.model.StepCardDataModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default: {
                return false;
            }
        }
    }

    public void setData(@Nullable app.health.model.StepCardDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs rather than assigns, so a pending invalidateAll bit survives until the pass
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
