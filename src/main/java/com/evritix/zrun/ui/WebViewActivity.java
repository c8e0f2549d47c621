/*
 * Hosts a WebView that shows the address held in url. init binds the view, applies settings and
 * clients, then loads the page. The url field starts empty and is filled through setUrl, which
 * WebViewActivity__TheRouter__Autowired calls with the "url" route parameter. Back steps through
 * web history before closing, and the close icon finishes at once.
 */
package com.evritix.zrun.ui;

import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseActivity;

import com.evritix.zrun.R;

import app.binding.WebPageBaseBinding;

/**
 * 展示网页
 */
public final class WebViewActivity extends BaseActivity<WebPageBaseBinding> {

    public WebView webView;
    /**
     * Empty until setUrl assigns it; init loads whatever value the field holds at that moment.
     */
    public String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void init() {
        Window w = this.getWindow();
        initWindow(w);
        // 初始化 WebView
        webView = ((WebPageBaseBinding) this.getBinding()).webView;

        // Settings and clients are applied before the first loadUrl, so the initial page already
        // runs with JavaScript and in-view link handling.
        setupWebView();

        // 加载传入的 URL
        loadPage(url);

        WebViewActivity activity = this;
        ((WebPageBaseBinding) this.getBinding()).backIv
            .setOnClickListener(__ -> onBackClicked(activity, __));
        ((WebPageBaseBinding) this.getBinding()).closeIv
            .setOnClickListener(__ -> onCloseClicked(activity, __));
    }

    @Override
    public void onBackPressed() {
        // 如果 WebView 可以返回，则返回上一个页面
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static final void onBackClicked(WebViewActivity activity, View view) {
        // Unlike onBackPressed, this only steps web history and never falls back to closing the
        // screen.
        activity.webView.goBack();
    }

    public static final void onCloseClicked(WebViewActivity activity, View view) {
        activity.finish();
    }

    /**
     * 加载指定的网页
     *
     * @param url 网页地址
     */
    public final void loadPage(String url) {
        webView.loadUrl(url);
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * 配置 WebView
     */
    public final void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 开启 JavaScript
        webSettings.setDomStorageEnabled(true); // 开启 DOM 存储
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 支持 HTTPS 页面加载 HTTP 资源

        // 设置 WebViewClient 和 WebChromeClient
        webView.setWebViewClient(new ViewClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    @Override
    public void onDestroy() {
        // 释放 WebView 资源
        webView.destroy();
        // The WebView is destroyed before super so it is released while the activity still exists.
        super.onDestroy();
    }
}
