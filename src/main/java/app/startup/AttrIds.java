/*
 * Holds two static arrays of attribute ids, one with two entries and one with four.
 */
package app.startup;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {
    public static final int[] colorAttrs = {2130968766, 2130968767};
    public static final int[] shapeAttrs = {2130969180, 2130969182,
            2130969183, 2130969404};
}
