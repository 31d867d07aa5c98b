/*
 * Declares an empty final class with no members or behavior.
 */
package uz.i_tv.player.ui.auth.reset_password;

public final class ResetStub {}
