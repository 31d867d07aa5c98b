package resources;

import uz.i_tv.player_tv.R;

/** Dimension ids by the names the TV library screen uses (R.dimen). */
public final class DimensRes {
    public static final int menuWidth = R.dimen.menu_width;
}
