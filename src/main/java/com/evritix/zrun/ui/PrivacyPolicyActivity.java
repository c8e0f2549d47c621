/*
 * Shows the first-launch privacy consent screen. It formats a statement that names the service
 * agreement and the privacy policy, and turns each name into a theme-colored clickable span that
 * opens a web page. Agreeing stores "agree_pp_flag" as true in MmkvStore, opens the main screen
 * and closes this one; closing leaves the flag unset. Which page each link opens depends on
 * whether the system language code is Chinese ("zh").
 */
package com.evritix.zrun.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;

import base.BaseActivity;

import com.blankj.utilcode.util.LanguageUtils;
import com.evritix.zrun.R;

import app.binding.WelcomeDialogBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

import com.drake.spannable.span.HighlightSpan;

import logging.LogUtils;

import com.drake.spannable.movement.ClickableMovementMethod;

import com.therouter.TheRouter;


import spans.SpannableStringsKt;

import adapter.MmkvStore;

/**
 * 隐私政策
 */
public final class PrivacyPolicyActivity extends BaseActivity<WelcomeDialogBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void init() {
        Window window = getWindow();
        initWindow(window);
        PrivacyPolicyActivity activity = this;
        String format = getString(R.string.privacy_statement_description);
        String privacyPolicyString = getString(R.string.app_name) + " " + getString(R.string.privacy_statement_description_1);
        String privacyAgreementString = getString(R.string.app_name) + " " + getString(R.string.privacy_statement_description_2);

        // The agreement phrase is format argument one and the policy phrase argument two; the
        // resource format decides where each lands in the sentence.
        String text = String.format(Locale.getDefault(), format, privacyAgreementString, privacyPolicyString);
        // Only the language code is kept, so every Chinese region yields "zh" and selects the
        // Chinese pages below.
        String language = LanguageUtils.getSystemLanguage().getLanguage();
        // Below, the title shows the app name and the description gets ClickableMovementMethod so
        // its spans react to taps. The policy phrase is replaced by its span first, then the
        // agreement phrase in that result. Both buttons pass this activity to static handlers.
        LogUtils.tag(getLogTag()).debug("当前系统语言是：" + language);
        ((WelcomeDialogBinding) this.getBinding())
            .appContentTv.setText(getString(R.string.app_name));
        ((WelcomeDialogBinding) this.getBinding())
            .describeTv.setMovementMethod(ClickableMovementMethod.getInstance());
        ((WelcomeDialogBinding) this.getBinding()).describeTv
            .setText(SpannableStringsKt.replaceLiteral(SpannableStringsKt.replaceLiteral(text, privacyPolicyString, false, 0,
                            match -> createPrivacySpan(activity, language, match)),
                    privacyAgreementString, false, 0,
                    match -> createAgreementSpan(activity, language, match)));
        ((WelcomeDialogBinding) this.getBinding())
            .closeBtn.setTextColor(this.getColor(R.color.theme_color));
        ((WelcomeDialogBinding) this.getBinding())
            .closeBtn.setOnClickListener(__ -> onBackClicked(activity, __));
        ((WelcomeDialogBinding) this.getBinding())
            .agreeBtn.setOnClickListener(__ -> onAgreeClicked(activity, __));
    }

    /**
     * Builds the agreement span: the text takes the theme color, and a click calls
     * openServicePolicy with the language read in init.
     */
    public static final Object createAgreementSpan(PrivacyPolicyActivity activity, String language, MatchResult it) {
        Function1<View, Unit> listener = __ -> PrivacyPolicyActivity.openServicePolicy(language, activity, __);

        return new HighlightSpan(Integer.valueOf(activity.getColor(R.color.theme_color)), null, listener);
    }

    public static final Unit openServicePolicy(String language, PrivacyPolicyActivity activity, View it) {
        // Chinese gets the bundled ServicePolicy.html asset and every other language the bundled
        // English asset, both loaded from the APK's assets folder.
        String url = Intrinsics.areEqual(language, "zh") ? "file:///android_asset/ServicePolicy.html" : "file:///android_asset/ServicePolicy_en.html";

        String title = activity.getString(R.string.mine_service_agreement);

        activity.openWebPage(url, title);

        return Unit.INSTANCE;
    }

    /**
     * Leaves without storing consent, so WelcomeActivity routes to this screen again on the next
     * launch.
     */
    public static final void onBackClicked(PrivacyPolicyActivity activity, View it) {
        activity.finish();
    }

    public static final void onAgreeClicked(PrivacyPolicyActivity activity, View it) {
        // The flag is written before leaving because WelcomeActivity reads this key to decide
        // whether to skip this screen.
        MmkvStore.instance.put("agree_pp_flag", Boolean.TRUE);
        TheRouter.build("/app/MainActivity").navigation();
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }

    /**
     * Builds the privacy policy span in the same way, with clicks going to openPrivacyPolicy.
     */
    public static final Object createPrivacySpan(PrivacyPolicyActivity activity, String language, MatchResult it) {
        Function1<View, Unit> listener = __ -> PrivacyPolicyActivity.openPrivacyPolicy(language, activity, __);

        return new HighlightSpan(Integer.valueOf(activity.getColor(R.color.theme_color)), null, listener);
    }

    /**
     * Chinese loads the privacy policy from a remote https page and other languages from the
     * bundled English asset, so only the Chinese link needs network access.
     */
    public static final Unit openPrivacyPolicy(String language, PrivacyPolicyActivity activity, View it) {
        String url = Intrinsics.areEqual(language, "zh") ? "https://www.vendor.example/Android/PrivacyPolicy.html" : "file:///android_asset/PrivacyPolicy_en.html";

        String title = activity.getString(R.string.mine_privacy_policy);

        activity.openWebPage(url, title);

        return Unit.INSTANCE;
    }

    /**
     * Both span clicks end here; the page address travels under the "url" key and the heading
     * under "title".
     */
    public final void openWebPage(String url, String title) {
        TheRouter.build("/app/WebActivity").withString("url", url).withString("title", title).navigation();
    }
}
