// Stand-in for the mltcode pay-certification SDK (com.android.mltcode.paycertification.call), a vendor service no registry serves: the outcome callbacks of one certification step.
package com.android.mltcode.paycertification.call;

public interface VerificationListener {
    void onSuccess();

    void onError(int error);

    void onUnknown(int error);
}
