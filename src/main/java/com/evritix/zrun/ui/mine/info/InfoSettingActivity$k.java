package com.evritix.zrun.ui.mine.info;

import androidx.lifecycle.ViewModelStore;

import bc.a_2;

import c.j_2;

import cc.t_2;

public final class InfoSettingActivity$k extends t_2<ViewModelStore> implements a_2<ViewModelStore> {

    public final j_2 $activity;

    public InfoSettingActivity$k(j_2 componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read from the activity each time invoke runs, so it is resolved only when
        // first needed.
        return this.$activity.getViewModelStore();
    }
}
