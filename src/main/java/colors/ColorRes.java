package colors;

import uz.i_tv.player_tv.R;

/**
 * Colour ids by the names the TV code uses (R.color).
 */
public final class ColorRes {
    public static final int creditColor = R.color.credit_color;
    public static final int white = R.color.white;
    public static final int green = R.color.green;
}
