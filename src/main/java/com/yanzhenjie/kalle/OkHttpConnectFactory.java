/*
 * Adapts an OkHttp client to kalle's ConnectFactory by opening OkHttp-backed HttpURLConnection
 * objects. Builder supplies an optional base client, and a default one is built when none is
 * given. connect turns a Request into a configured connection with its proxy, timeouts, TLS
 * settings, method, body streaming mode and headers. It then opens that connection and wraps it in
 * a URLConnection.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.ConnectFactory;
import com.yanzhenjie.kalle.connect.Connection;
import com.yanzhenjie.kalle.urlconnect.URLConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.internal.huc.OkHttpURLConnection;
import okhttp3.internal.huc.OkHttpsURLConnection;

public class OkHttpConnectFactory implements ConnectFactory {
    private final OkHttpClient mClient;

    private OkHttpConnectFactory(Builder builder) {
        this.mClient = builder.mClient == null ? new OkHttpClient.Builder().build() : builder.mClient;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private HttpURLConnection open(URL url, Proxy proxy) {
        // A derived client per call carries the request's proxy; OkHttp's newBuilder shares the
        // base client's connection pool and dispatcher.
        OkHttpClient build = this.mClient.newBuilder().proxy(proxy).build();
        String protocol = url.getProtocol();
        if (protocol.equalsIgnoreCase("http")) {
            return new OkHttpURLConnection(url, build);
        }
        if (protocol.equalsIgnoreCase("https")) {
            return new OkHttpsURLConnection(url, build);
        }
        // Only http and https are accepted, compared case-insensitively; any other scheme throws.
        throw new IllegalArgumentException("Unexpected protocol: " + protocol);
    }

    @Override // com.yanzhenjie.kalle.connect.ConnectFactory
    public Connection connect(Request request) throws IOException {
        HttpURLConnection open = open(new URL(request.url().toString(true)), request.proxy());
        open.setConnectTimeout(request.connectTimeout());
        open.setReadTimeout(request.readTimeout());
        // Redirects are not followed here, so 3xx responses reach the caller unchanged.
        open.setInstanceFollowRedirects(false);
        // TLS settings apply only to https connections, and each only when the request supplies
        // one; otherwise OkHttp's defaults stay.
        if (open instanceof HttpsURLConnection) {
            SSLSocketFactory sslSocketFactory = request.sslSocketFactory();
            if (sslSocketFactory != null) {
                ((HttpsURLConnection) open).setSSLSocketFactory(sslSocketFactory);
            }
            HostnameVerifier hostnameVerifier = request.hostnameVerifier();
            if (hostnameVerifier != null) {
                ((HttpsURLConnection) open).setHostnameVerifier(hostnameVerifier);
            }
        }
        RequestMethod method = request.method();
        open.setRequestMethod(method.toString());
        open.setDoInput(true);
        boolean allowBody = method.allowBody();
        open.setDoOutput(allowBody);
        Headers headers = request.headers();
        if (allowBody) {
            long contentLength = headers.getContentLength();
            // Bodies stream with a fixed length from the request headers; values up to
            // Integer.MAX_VALUE use the int overload and larger ones the long overload, and a
            // negative length makes either throw IllegalArgumentException.
            if (contentLength <= 2147483647L) {
                open.setFixedLengthStreamingMode((int) contentLength);
            } else {
                open.setFixedLengthStreamingMode(contentLength);
            }
        }
        for (Map.Entry<String, String> entry : Headers.getRequestHeaders(headers).entrySet()) {
            open.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Every property is set before this call because HttpURLConnection refuses changes once
        // connected.
        open.connect();
        return new URLConnection(open);
    }

    public static class Builder {
        private OkHttpClient mClient;

        private Builder() {
        }

        public Builder client(OkHttpClient okHttpClient) {
            this.mClient = okHttpClient;
            return this;
        }

        public OkHttpConnectFactory build() {
            return new OkHttpConnectFactory(this);
        }
    }
}
