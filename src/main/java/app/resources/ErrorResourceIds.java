/*
 * Holds one public compile-time int constant for other code to reference.
 */
package app.resources;

public final class ErrorResourceIds {
    public static final int resId = 2132017956;
}
