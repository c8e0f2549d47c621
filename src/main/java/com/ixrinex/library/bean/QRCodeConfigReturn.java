/*
 * Holds two support settings, each in two forms, a boolean flag and an int value, written through
 * overloaded setters.
 */
package com.ixrinex.library.bean;

public class QRCodeConfigReturn {
    private boolean isSupportBC;
    private boolean isSupportWallet;

    /**
     * The int fields are kept apart from the boolean ones: setSupportBC(true) changes only
     * isSupportBC and leaves getSupportBC() at 0, while setSupportBC(1) changes only supportBC and
     * leaves isSupportBC() false, so callers must set whichever form they later read.
     */
    private int supportBC;
    private int supportWallet;

    public void setSupportBC(boolean supportBC) {
        isSupportBC = supportBC;
    }

    public void setSupportWallet(boolean supportWallet) {
        isSupportWallet = supportWallet;
    }

    public void setSupportBC(int supportBC) {
        this.supportBC = supportBC;
    }

    public void setSupportWallet(int supportWallet) {
        this.supportWallet = supportWallet;
    }

    public int getSupportBC() {
        return supportBC;
    }

    public int getSupportWallet() {
        return supportWallet;
    }

    public boolean isSupportBC() {
        return isSupportBC;
    }

    public boolean isSupportWallet() {
        return isSupportWallet;
    }

    @Override
    public String toString() {
        return "QRCodeConfigReturn{" +
                "isSupportBC=" + isSupportBC +
                ", supportBC=" + supportBC +
                ", isSupportWallet=" + isSupportWallet +
                ", supportWallet=" + supportWallet +
                '}';
    }
}
