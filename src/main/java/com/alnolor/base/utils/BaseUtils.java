/*
 * One static helper: numbers below 10 get a leading zero, and others print as they are.
 */
package com.alnolor.base.utils;

public class BaseUtils {

    /**
     * Pads to two digits, so 3 becomes "03" and 12 stays "12".
     */
    public static String standardNumber(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
