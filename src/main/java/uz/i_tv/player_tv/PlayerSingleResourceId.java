/*
 * Holds a single integer resource id as a public constant.
 */
package uz.i_tv.player_tv;

public final class PlayerSingleResourceId {
  public static final int resourceId = 2131166268;
}
