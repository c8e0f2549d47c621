/*
 * Shows step details as three swipeable pages labelled day, week and month. init titles the
 * toolbar, installs a StepPagerAdapter, and then attaches a TabLayoutMediator that names each tab
 * through configureTab.
 */
package com.evritix.zrun.ui.home;

import adapter.StepPagerAdapter;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evritix.zrun.R;

import app.binding.AbstractMainBinding;

public final class StepDetailsActivity extends BaseActivity<AbstractMainBinding> {

    /**
     * Maps position 0 to day, 1 to week and 2 to month. Any position outside 0–2 gets no tab text.
     */
    public static final void configureTab(StepDetailsActivity stepDetailsActivity, TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(stepDetailsActivity.getString(R.string.common_day));
            return;
        }
        if (position == 1) {
            tab.setText(stepDetailsActivity.getString(R.string.common_week));
        } else if (position != 2) {
        } else {
            tab.setText(stepDetailsActivity.getString(R.string.common_month));
        }
    }

    @Override
    public void init() {
        String string = getString(R.string.step_detail_title);
        Toolbar toolbar = ((AbstractMainBinding) getBinding()).toolbar.toolbar;
        setupToolbar(string, toolbar);
        ((AbstractMainBinding) getBinding()).viewPager.setAdapter(new StepPagerAdapter(this));
        // attach() requires the adapter set on the line above, and it throws IllegalStateException
        // if none is present. The lambda captures this activity so that configureTab can resolve
        // the string resources.
        new TabLayoutMediator(((AbstractMainBinding) getBinding()).tabLayout, ((AbstractMainBinding) getBinding()).viewPager, (tab, position) -> {
            StepDetailsActivity.configureTab(this, tab, position);
        }).attach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_details;
    }
}
