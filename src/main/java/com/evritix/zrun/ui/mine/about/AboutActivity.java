/*
 * Shows the About screen, with the app version and two links that open legal pages in a web
 * activity. init reads the system language once and captures it in both click listeners. Each
 * click handler picks a page address from that language and passes it to openWebPage, which routes
 * to "/app/WebActivity".
 */
package com.evritix.zrun.ui.mine.about;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;


import com.blankj.utilcode.util.LanguageUtils;
import com.evritix.zrun.R;

import app.binding.AbstractAboutBinding;

import java.util.Locale;

import logging.LogUtils;

import adapter.ProtocolBits;

import com.therouter.TheRouter;

public final class AboutActivity extends BaseActivity<AbstractAboutBinding> {

    /**
     * A language of "zh" selects a remote page, and any other language selects an English file
     * bundled in the app assets. The title is always the localized privacy-policy string.
     */
    public static final void onPrivacyPolicyClick(String language, AboutActivity aboutActivity, View view) {
        String url;
        if ("zh".equals(language)) {
            url = "https://www.app-vendor.example/Android/PrivacyPolicy.html";
        } else {
            url = "file:///android_asset/PrivacyPolicy_en.html";
        }
        String string = aboutActivity.getString(R.string.mine_privacy_policy);
        aboutActivity.openWebPage(url, string);
    }

    /**
     * Both branches load a bundled asset: the Chinese file when the language is "zh", and the
     * English file otherwise.
     */
    public static final void onServiceAgreementClick(String language, AboutActivity aboutActivity, View view) {
        String url;
        if ("zh".equals(language)) {
            url = "file:///android_asset/ServicePolicy.html";
        } else {
            url = "file:///android_asset/ServicePolicy_en.html";
        }
        String string = aboutActivity.getString(R.string.mine_service_agreement);
        aboutActivity.openWebPage(url, string);
    }

    private final void openWebPage(String url, String title) {
        // Passes the address and the title as the "url" and "title" extras of the route.
        TheRouter.build("/app/WebActivity").withString("url", url).withString("title", title).navigation();
    }

    @Override
    public void init() {
        String string = getString(R.string.mine_about);
        Toolbar toolbar = ((AbstractAboutBinding) getBinding()).toolbar.toolbar;
        setupToolbar(string, toolbar);
        // This is the device's system language, not an in-app setting. Locale.getLanguage() gives
        // only the language code, so both zh_CN and zh_TW yield "zh" and get the Chinese pages.
        Locale locale = LanguageUtils.getSystemLanguage();
        // The language is read only here, so changing the system language while this screen stays
        // open does not change which pages the listeners choose.
        String language = locale.getLanguage();
        LogUtils.tag(getLogTag()).debug("当前系统语言是：" + language);
        ((AbstractAboutBinding) getBinding()).appVersionNameTv.setText("V" + ProtocolBits.ScaleHelper.getVersionName(this));
        ((AbstractAboutBinding) getBinding()).appVersionCodeTv.setText(String.valueOf(ProtocolBits.ScaleHelper.getVersionCode(this)));
        ((AbstractAboutBinding) getBinding()).privacyPolicyRl.setOnClickListener(view -> {
            AboutActivity.onPrivacyPolicyClick(language, this, view);
        });
        ((AbstractAboutBinding) getBinding()).serviceRl.setOnClickListener(view -> {
            AboutActivity.onServiceAgreementClick(language, this, view);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
