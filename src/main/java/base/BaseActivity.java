package base;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritix.zrun.R;

import logging.LogTag;
import router.RouteTable;

/**
 * Base of every screen: takes its route extras (RouteTable.inject), binds the layout of getLayoutId()
 * (data binding), then calls init().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements LogTag {

    private B binding;

    public B getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    /** Runs once the layout is bound. */
    public abstract void init();

    /**
     * Route extras are injected before the layout is bound and init() runs, so init() can already
     * read them. The lifecycle owner is set before init() so LiveData bound in the layout follows
     * this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteTable.inject(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        init();
    }

    /**
     * Shows the title (in the toolbar's centred toolbar_title when it has one) and makes the
     * navigation icon act as Back: the screen closes, or a screen's back callback runs (the ring
     * picker returns its choice that way).
     */
    public void setupToolbar(String title, Toolbar toolbar) {
        // The title goes into toolbar_title when the layout has one; otherwise the toolbar's own
        // title is used, so it never shows twice.
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        // A navigation icon already set in the layout is kept; the back icon is added only when
        // there is none.
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
        }
        // Going through the dispatcher lets registered back callbacks run before the screen
        // finishes.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    /** Full-screen page: the content is laid out behind a transparent status bar. */
    public void initWindow(Window window) {
        // With this off, content is drawn under the status bar, so the page must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
