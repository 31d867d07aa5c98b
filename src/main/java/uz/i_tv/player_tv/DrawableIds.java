package uz.i_tv.player_tv;

/**
 * Drawable ids by the names the TV code uses (R.drawable).
 */
public final class DrawableIds {
    public static final int DEVICE_ANDROID = R.drawable.device_android;
    public static final int DEVICE_UNKNOWN = R.drawable.device_unknown;
}
