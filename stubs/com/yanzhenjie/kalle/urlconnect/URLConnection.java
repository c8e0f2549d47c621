// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: a Connection over the HttpURLConnection it is given.
package com.yanzhenjie.kalle.urlconnect;

import com.yanzhenjie.kalle.connect.Connection;

import java.net.HttpURLConnection;

public class URLConnection implements Connection {
    private final HttpURLConnection mConnection;

    public URLConnection(HttpURLConnection connection) {
        this.mConnection = connection;
    }
}
