/*
 * Integer constants for the expand, reduce and exponent modes, numbered from 1.
 */
package com.lanvilor.calculator.data;

public class TRIG_TYPE {

    public static final int EXPAND = 1;
    /** 缩减 */
    public static final int REDUCE = 2;
    /** 指数 */
    public static final int EXPONENT = 3;

}
