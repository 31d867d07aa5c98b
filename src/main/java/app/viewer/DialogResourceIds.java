/*
 * Holds a single public compile-time int constant under a final class.
 */
package app.viewer;

public final class DialogResourceIds {
    public static final int resId = 2131624615;
}
