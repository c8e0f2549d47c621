package com.evritix.zrun.ui.mine.info;

import androidx.lifecycle.ViewModelProvider;

import bc.a_2;

import c.j_2;

import cc.t_2;

public final class InfoSettingActivity$j extends t_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {

    public final j_2 $activity;

    public InfoSettingActivity$j(j_2 componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read from the activity each time invoke runs, not at construction.
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
