package uz.i_tv.player_tv;

/** Animation ids by the names the TV code uses (R.anim). */
public final class AnimRes {
    public static final int enterAnim = R.anim.enter;
    public static final int exitAnim = R.anim.exit;
}
