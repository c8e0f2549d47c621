/*
 * Holds the boot image width, height and type as ints that start at 0 and are stored by the
 * setters without checks.
 */
package com.ixrinex.library.bean;

/**
 * Boot animation information (command 0x8A): the image size the device takes and its type.
 */
public class BootAnimationReturn {
    private int width;
    private int height;
    private int type;

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public BootAnimationReturn() {
    }

    /**
     * Prints width, height and type in that order, which follows the field order rather than the
     * getter order.
     */
    @Override
    public String toString(){
        return "BootAnimationReturn{" +
                "width=" + width +
                ", height=" + height +
                ", type=" + type +
                '}';
    }
}
