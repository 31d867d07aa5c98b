/*
 * Declares an empty final class with no members or behavior.
 */
package uz.i_tv.player;

public final class PlayerNavStub {}
