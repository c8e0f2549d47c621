/*
 * Supplies the ViewModelStore for a view model lookup by returning the wrapped activity's own
 * store. A view model obtained through it therefore lives as long as that activity's store.
 */
package com.evritix.zrun.ui.mine.info;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class InfoSettingStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity $activity;

    public InfoSettingStoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$activity.getViewModelStore();
    }
}
