// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: a request, holding what it was built with.
package com.yanzhenjie.kalle;

import java.net.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class Request {
    private final Url mUrl;
    private final RequestMethod mMethod;
    private final Headers mHeaders;
    private final Proxy mProxy;
    private final int mConnectTimeout;
    private final int mReadTimeout;
    private final SSLSocketFactory mSSLSocketFactory;
    private final HostnameVerifier mHostnameVerifier;

    public Request(Url url, RequestMethod method, Headers headers, Proxy proxy, int connectTimeout,
                   int readTimeout, SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
        this.mUrl = url;
        this.mMethod = method;
        this.mHeaders = headers;
        this.mProxy = proxy;
        this.mConnectTimeout = connectTimeout;
        this.mReadTimeout = readTimeout;
        this.mSSLSocketFactory = sslSocketFactory;
        this.mHostnameVerifier = hostnameVerifier;
    }

    public Url url() {
        return mUrl;
    }

    public RequestMethod method() {
        return mMethod;
    }

    public Headers headers() {
        return mHeaders;
    }

    public Proxy proxy() {
        return mProxy;
    }

    public int connectTimeout() {
        return mConnectTimeout;
    }

    public int readTimeout() {
        return mReadTimeout;
    }

    public SSLSocketFactory sslSocketFactory() {
        return mSSLSocketFactory;
    }

    public HostnameVerifier hostnameVerifier() {
        return mHostnameVerifier;
    }
}
