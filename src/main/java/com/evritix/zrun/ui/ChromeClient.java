/*
 * WebChromeClient for the in-app web page; it receives each load progress value and does nothing
 * with it.
 */
package com.evritix.zrun.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义 WebChromeClient
 */
public final class ChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 处理页面加载进度
    }
}
