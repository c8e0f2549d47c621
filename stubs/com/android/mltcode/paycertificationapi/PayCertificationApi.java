// Stand-in for the mltcode pay-certification SDK (com.android.mltcode.paycertificationapi), a vendor service no registry serves: opens a session and takes the watch's bytes, certifies nothing and writes nothing.
package com.android.mltcode.paycertificationapi;

import android.content.Context;

import com.android.mltcode.paycertification.call.VerificationListener;

/**
 * The vendor's payment-card certification runs a handshake with its own service through the watch.
 * Without that service this stand-in keeps the session {@link #init} opens and drops the payloads
 * given to {@link #distributionData}: it never calls the writer, so nothing reaches the watch that
 * the watch did not send, and it reports no outcome to the listener.
 */
public final class PayCertificationApi {
    private static IWrite writer;

    private PayCertificationApi() {
    }

    public static synchronized void init(Context context, String productName, IWrite writer) {
        PayCertificationApi.writer = writer;
    }

    public static synchronized void distributionData(byte[] data, VerificationListener listener) {
        // No certification service: the payload goes nowhere and no outcome is reported.
    }
}
