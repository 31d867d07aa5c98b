/*
 * Holds one fixed int constant, LAYOUT, and has no other members.
 */
package app.cast.framework;

public final class LayoutIds {
   public static final int LAYOUT = 2130968782;
}
