/*
 * Carries three int sport group values with plain getters and setters, the same group fields as
 * SportModeReturn but without the moreSports flag.
 */
package com.ixrinex.library.bean;

public class SportSupportStepsReturn {
    /**
     * Each group defaults to 0 and is stored as given; the class applies no bit layout, range or
     * relation among the three.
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
        return "SportSupportStepsReturn{" +
                ", sportGroup1=" + sportGroup1 +
                ", sportGroup2=" + sportGroup2 +
                ", sportGroup3=" + sportGroup3 +
                '}';
    }
}
