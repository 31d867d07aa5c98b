/*
 * Holds one fixed int constant, STRING_ID, and has no other members.
 */
package app.cast.framework;

public final class StringIds {
   public static final int STRING_ID = 2131099740;
}
