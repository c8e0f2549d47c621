// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: the HTTP methods, each knowing whether it carries a body.
package com.yanzhenjie.kalle;

public enum RequestMethod {
    GET, HEAD, OPTIONS, TRACE, POST(true), PUT(true), PATCH(true), DELETE(true);

    private final boolean mAllowBody;

    RequestMethod() {
        this(false);
    }

    RequestMethod(boolean allowBody) {
        this.mAllowBody = allowBody;
    }

    public boolean allowBody() {
        return mAllowBody;
    }
}
