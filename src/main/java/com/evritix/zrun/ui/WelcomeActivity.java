/*
 * Splash screen that waits on a seconds-based Interval and then routes by consent. If
 * "agree_pp_flag" is stored as true it goes to the main screen, otherwise to
 * PrivacyPolicyActivity, where agreeing sets that flag. The timer is bound to this activity's
 * lifecycle through life(this).
 */
package com.evritix.zrun.ui;

import android.view.Window;

import base.BaseActivity;

import com.evritix.zrun.R;

import app.binding.IconLayoutBinding;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import logging.LogUtils;

import com.therouter.TheRouter;


import adapter.MmkvStore;

import com.drake.net.time.Interval;

/**
 * app启动页
 */
public final class WelcomeActivity extends BaseActivity<IconLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        Window w = this.getWindow();
        initWindow(w);
        WelcomeActivity activity = this;
        Interval timer = new Interval(1L, 1L, TimeUnit.SECONDS, 3L, 0L);
        timer.life(this)
                .subscribe((__, millisUntilFinished) -> onTick(__, millisUntilFinished))
                .finish((__, millisUntilFinished) -> onCountdownFinished(activity, __, millisUntilFinished))
                .start();
    }

    public static final Unit onCountdownFinished(WelcomeActivity activity, Interval $this$finish, long it) {
        // The default of false sends a first run, or a run after the privacy screen was closed
        // without agreeing, to the privacy screen.
        if (MmkvStore.instance.getBoolean("agree_pp_flag", false)) {
            TheRouter.build("/app/MainActivity").navigation();
        } else {
            TheRouter.build("/app/PrivacyPolicyActivity").navigation();
        }
        // Finishing the splash keeps Back on the next screen from returning to it.
        activity.finish();
        return Unit.INSTANCE;
    }

    public static final Unit onTick(Interval $this$subscribe, long millisUntilFinished) {
        // Each tick is only logged, under a fixed tag.
        LogUtils.tag("倒计时").info(String.valueOf(millisUntilFinished));
        return Unit.INSTANCE;
    }
}
