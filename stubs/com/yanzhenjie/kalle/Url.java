// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: a request's address.
package com.yanzhenjie.kalle;

import java.net.URI;

public class Url {
    private final URI mUri;

    public Url(String url) {
        this.mUri = URI.create(url);
    }

    /** The address, with characters outside ASCII percent-encoded when encode is true. */
    public String toString(boolean encode) {
        return encode ? mUri.toASCIIString() : mUri.toString();
    }
}
