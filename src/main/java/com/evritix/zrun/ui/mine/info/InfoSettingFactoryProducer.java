/*
 * Supplies a ViewModelProvider.Factory by returning the default factory of the wrapped activity
 * each time invoke runs.
 */
package com.evritix.zrun.ui.mine.info;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class InfoSettingFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity $activity;

    public InfoSettingFactoryProducer(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
