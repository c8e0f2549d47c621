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

import timer.CountdownTimer;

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
        CountdownTimer timer = new CountdownTimer(1L, 1L, TimeUnit.SECONDS, 3L, 0L, 16, null);
        // The countdown is bound to this activity's lifecycle. When it finishes, the next screen
        // is chosen.
        CountdownTimer.bindLifecycle(timer, this, null, 2, null)
                .subscribe((__, millisUntilFinished) -> onTick(__, millisUntilFinished))
                .finish((__, millisUntilFinished) -> onCountdownFinished(activity, __, millisUntilFinished))
                .start();
    }

    public static final Unit onCountdownFinished(WelcomeActivity activity, CountdownTimer $this$finish, long it) {
        // A missing flag reads as false. A first launch, or one after closing the policy without
        // agreeing, goes to the privacy page.
        if (MmkvStore.INSTANCE.getBoolean("agree_pp_flag", false)) {
            TheRouter.build("/app/MainActivity").navigation();
        } else {
            TheRouter.build("/app/PrivacyPolicyActivity").navigation();
        }
        // Finishing after navigating keeps the launch screen out of the back stack.
        activity.finish();
        return Unit.INSTANCE;
    }

    public static final Unit onTick(CountdownTimer $this$subscribe, long millisUntilFinished) {
        LogUtils.tag("倒计时").info(String.valueOf(millisUntilFinished));
        return Unit.INSTANCE;
    }
}
