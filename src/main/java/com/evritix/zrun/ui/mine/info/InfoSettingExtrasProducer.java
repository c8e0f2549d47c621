/*
 * Supplies the CreationExtras used when a view model is created for an activity. It returns
 * whatever the wrapped producer yields, and falls back to the activity's own defaults.
 */
package com.evritix.zrun.ui.mine.info;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class InfoSettingExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 $extrasProducer;
    public final ComponentActivity $activity;

    public InfoSettingExtrasProducer(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.$extrasProducer;
        // The activity defaults are used in two cases: when no producer was given, and when the
        // producer returns null. Example: with a null producer, the result is
        // getDefaultViewModelCreationExtras().
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            return this.$activity.getDefaultViewModelCreationExtras();
        }
        return extras;
    }
}
