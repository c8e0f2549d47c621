/*
 * Pairs an int count with an int dialIndex, both plain fields with no check that dialIndex lies
 * below count, so with a count of 3 an index of 5 is still stored.
 */
package com.ixrinex.library.bean;

public class Theme {
    private int count;
    private int dialIndex;

    public int getCount() {
        return count;
    }

    public int getDialIndex() {
        return dialIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDialIndex(int dialIndex) {
        this.dialIndex = dialIndex;
    }

    @Override
    public String toString() {
        return "Theme{" +
                "count=" + count +
                ", dialIndex=" + dialIndex +
                '}';
    }
}
