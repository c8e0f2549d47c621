// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: an open connection that a ConnectFactory hands back.
package com.yanzhenjie.kalle.connect;

public interface Connection {
}
