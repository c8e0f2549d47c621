/*
 * WebViewClient whose page-start, page-finish and error callbacks do nothing. Every link the user
 * follows is loaded in the same WebView.
 */
package com.evritix.zrun.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义 WebViewClient
 */
public final class ViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // 页面开始加载时回调
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 页面加载完成时回调
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 页面加载错误时回调
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // 确保所有链接都在当前 WebView 中打开
        if (view != null) view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        // Returning true tells WebView the host has handled the navigation. The loadUrl call above
        // is what actually keeps the link in this view.
        return true;
    }
}
