/*
 * Shows sleep details as swipeable pages with a tab strip whose titles are day, week and month.
 * init sets the toolbar title, installs a SleepPagerAdapter on the ViewPager2, and then links the
 * TabLayout to it through a TabLayoutMediator.
 */
package com.evritix.zrun.ui.home;

import adapter.SleepPagerAdapter;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evritix.zrun.R;

import app.binding.AbstractMainBinding;

public final class SleepDetailsActivity extends BaseActivity<AbstractMainBinding> {

    /**
     * Labels tab 0 as day, tab 1 as week and tab 2 as month. For any other position the tab keeps
     * no text, so if the adapter has more than three pages, the extra tabs are blank.
     */
    public static final void configureTab(SleepDetailsActivity sleepDetailsActivity, TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(sleepDetailsActivity.getString(R.string.common_day));
            return;
        }
        if (position == 1) {
            tab.setText(sleepDetailsActivity.getString(R.string.common_week));
        } else if (position != 2) {
        } else {
            tab.setText(sleepDetailsActivity.getString(R.string.common_month));
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        String string = getString(R.string.home_sleep);
        Toolbar toolbar = ((AbstractMainBinding) getBinding()).toolbar.toolbar;
        setupToolbar(string, toolbar);
        ((AbstractMainBinding) getBinding()).viewPager.setAdapter(new SleepPagerAdapter(this));
        // The mediator calls configureTab once per adapter page. The adapter must be set before
        // this line, because attach() throws IllegalStateException when the ViewPager2 has no
        // adapter.
        new TabLayoutMediator(((AbstractMainBinding) getBinding()).tabLayout, ((AbstractMainBinding) getBinding()).viewPager, (tab, position) -> {
            SleepDetailsActivity.configureTab(this, tab, position);
        }).attach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_detail;
    }
}
