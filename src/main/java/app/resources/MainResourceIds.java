/*
 * Groups three public compile-time int constants under one final class for shared reference.
 */
package app.resources;

public final class MainResourceIds {
    public static final int firstId = 2130968630;
    public static final int secondId = 2130969371;
    public static final int thirdId = 2130969630;
}
