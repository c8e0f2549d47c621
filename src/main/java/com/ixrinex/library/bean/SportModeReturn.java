/*
 * Carries a moreSports flag and three int sport group values, each with a plain getter and setter.
 */
package com.ixrinex.library.bean;

public class SportModeReturn {
    /**
     * moreSports defaults to false and is independent of the groups: setting it changes no group,
     * and groups can be non-zero while it stays false.
     */
    private boolean moreSports;
    /**
     * The three groups are opaque ints here; this class applies no bit layout or range, so all 32
     * bits pass through unchanged.
     */
    private int sportGroup1;
    private int sportGroup2;
    private int sportGroup3;

    public int getSportGroup1() {
        return sportGroup1;
    }

    public int getSportGroup2() {
        return sportGroup2;
    }

    public int getSportGroup3() {
        return sportGroup3;
    }

    public boolean isMoreSports() {
        return moreSports;
    }

    public void setMoreSports(boolean moreSports) {
        this.moreSports = moreSports;
    }

    public void setSportGroup1(int sportGroup1) {
        this.sportGroup1 = sportGroup1;
    }

    public void setSportGroup2(int sportGroup2) {
        this.sportGroup2 = sportGroup2;
    }

    public void setSportGroup3(int sportGroup3) {
        this.sportGroup3 = sportGroup3;
    }

    @Override
    public String toString() {
        return "SportModeReturn{" +
                "moreSports=" + moreSports +
                ", sportGroup1=" + sportGroup1 +
                ", sportGroup2=" + sportGroup2 +
                ", sportGroup3=" + sportGroup3 +
                '}';
    }
}
