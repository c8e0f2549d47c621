package com.ixrinex.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for progress values.
 */
public class Arith {

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. div(1, 3, 3) = 0.333. A scale below 0 is
     * refused.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // valueOf goes through the double's shortest decimal string, so 0.1 stays 0.1. NaN or
        // infinity throws NumberFormatException.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // A v2 of 0 throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
