// Stand-in for the mltcode pay-certification SDK (com.android.mltcode.paycertificationapi), a vendor service no registry serves: the writer it sends watch-bound bytes through.
package com.android.mltcode.paycertificationapi;

public interface IWrite {
    /** Sends bytes to the watch; true when they were handed on. */
    boolean onWrite(byte[] bytes);
}
