// Stand-in for drake Net (com.drake.net), which no registry serves: how a request uses the response cache.
package com.drake.net.cache

enum class CacheMode {
    /** Network first; the response is cached, and read back (while still valid) when the network fails. */
    REQUEST_THEN_READ,
}
