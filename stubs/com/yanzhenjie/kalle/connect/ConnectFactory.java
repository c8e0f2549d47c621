// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: what opens a Connection for a Request.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Request;

import java.io.IOException;

public interface ConnectFactory {
    Connection connect(Request request) throws IOException;
}
