package remind;

import androidx.databinding.ViewDataBinding;

import base.BaseFragment;

/** A reminder settings page: the screen's confirm button calls save(). */
public abstract class RemindBaseFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    /**
     * Stores the page's current settings. The confirm button calls this.
     */
    public abstract void save();
}
