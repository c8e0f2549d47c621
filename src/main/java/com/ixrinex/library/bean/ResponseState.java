/*
 * Pairs a byte type with a boolean state, both fixed by the constructor since there are no
 * setters; equals is inherited from Object, so two instances with the same values still compare
 * unequal.
 */
package com.ixrinex.library.bean;

public class ResponseState {
    private byte type;
    private boolean state;

    public ResponseState(byte type, boolean state) {
        this.type = type;
        this.state = state;
    }

    public byte getType() {
        return type;
    }

    public boolean isState() {
        return state;
    }

    @Override
    public String toString() {
        return "ResponseState{" +
                "type=" + type +
                ", state=" + state +
                '}';
    }
}
