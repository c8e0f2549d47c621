package com.evritix.zrun.ui.mine.info;

import c.j_2;

import cc.t_2;

import e2.a_2;

public final class InfoSettingActivity$l extends t_2<a_2> implements bc.a_2<a_2> {

    public final bc.a_2 $extrasProducer;
    public final j_2 $activity;

    public InfoSettingActivity$l(bc.a_2 extrasProducer, j_2 componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$activity = componentActivity;
    }

    @Override
    public final a_2 invoke() {
        a_2 extras;
        bc.a_2 producer = this.$extrasProducer;
        // A missing producer and a producer that returns null both fall back to the activity's
        // default creation extras.
        if (producer == null || (extras = (a_2) producer.invoke()) == null) {
            return this.$activity.getDefaultViewModelCreationExtras();
        }
        return extras;
    }
}
