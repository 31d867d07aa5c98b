package images;

import uz.i_tv.player_tv.R;

/**
 * Drawable ids by the names the TV code uses (R.drawable).
 */
public final class DrawableRes {
    public static final int channelPlaceholder = R.drawable.ic_channel_placeholder;
}
