/*
 * Callback pair reporting when a thread starts and ends, identified by id and name.
 */
package com.ixrinex.library.ota.interfaces;

public interface OnThreadStateListener {
    void onStart(long threadId, String threadName);
    void onEnd(long threadId, String threadName);
}
