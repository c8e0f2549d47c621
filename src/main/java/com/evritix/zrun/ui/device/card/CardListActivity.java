/*
 * Menu screen with two rows, each opening `CardActivity` by route after `init` sets the toolbar
 * title. `walletRl` passes type 1 and `carteRl` passes type 0.
 */
package com.evritix.zrun.ui.device.card;

import android.view.View;

import androidx.appcompat.widget.Toolbar;


import kotlin.jvm.internal.Intrinsics;

import com.evritix.zrun.R;

import base.BaseActivity;

import app.binding.WalletCardBinding;

import com.therouter.TheRouter;

public final class CardListActivity extends BaseActivity<WalletCardBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    public void init() {
        String title = getString(R.string.device_card);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        Toolbar toolbar = ((WalletCardBinding) getBinding()).toolbar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        setupToolbar(title, toolbar);

        ((WalletCardBinding) getBinding()).walletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CardListActivity.openWalletCard(v);
            }
        });
        ((WalletCardBinding) getBinding()).carteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CardListActivity.openCarteCard(v);
            }
        });
    }

    public static final void openWalletCard(View it) {
        // Type 1 is the only value that makes `CardActivity` show the wallet list and title.
        TheRouter.build("/app/CardActivity").withInt("type", 1).navigation();
    }

    private static final void openCarteCard(View it) {
        // 0 selects the carte list; `CardActivity` treats every value other than 1 the same way.
        TheRouter.build("/app/CardActivity").withInt("type", 0).navigation();
    }
}
