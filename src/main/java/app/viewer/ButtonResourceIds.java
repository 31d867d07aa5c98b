/*
 * Holds two public compile-time int constants for other code to reference.
 */
package app.viewer;

public final class ButtonResourceIds {
    public static final int firstResId = 2132083019;
    public static final int secondResId = 2132083020;
}
