/*
 * Integer resource id constants for the player, kept in one final class.
 */
package uz.i_tv.player_tv;

public final class PlayerResourceIds {
  public static final int firstResourceId = 2131099848;

  public static final int secondResourceId = 2131100495;

  public static final int thirdResourceId = 2131100523;
    /**
     * Taken from the R color entry, not a literal.
     */
    public static final int debitColor = R.color.debit_color;
}
