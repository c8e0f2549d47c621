package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import logging.LogTag;

/**
 * Base of every page: inflates getLayoutId() (data binding), then runs observeData, initView,
 * initData and bindListeners in that order (pages create their view model in observeData and use
 * it in initView); onVisible runs each time the page resumes.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements LogTag {

    private B binding;

    public B getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void observeData() {
    }

    public void bindListeners() {
    }

    public void onVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle is used, not the fragment's, so bound LiveData stops when the view
        // is destroyed while the fragment stays in the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // observeData must run first because pages create their view model there.
        observeData();
        initView();
        initData();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so work done in onVisible repeats each time the page comes
        // back.
        onVisible();
    }
}
