/*
 * Holds the size of a custom dial as height and width integers, plus two int values for custom
 * support and custom state, each set and read through plain accessors.
 */
package com.ixrinex.library.bean;

public class CustomTheme {
    private int height;                 //customised screen dial Height
    private int width;                 //customised screen dial Width
    /**
     * Stored as an int, not a boolean, so any integer passed to setSupportCustom is kept as given.
     */
    private int supportCustom;          //Is support customization
    private int customState;

    public int getCustomState() {
        return customState;
    }

    public int getHeight() {
        return height;
    }

    public int getSupportCustom() {
        return supportCustom;
    }

    public int getWidth() {
        return width;
    }

    public void setCustomState(int customState) {
        this.customState = customState;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSupportCustom(int supportCustom) {
        this.supportCustom = supportCustom;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString(){
        // Prints height before width, the reverse of the usual width-by-height order, which
        // matters when reading logs.
        return "CustomTheme{" +
                "height=" + height +
                ", width=" + width +
                ", supportCustom=" + supportCustom +
                ", customState=" + customState +
                '}';
    }
}
