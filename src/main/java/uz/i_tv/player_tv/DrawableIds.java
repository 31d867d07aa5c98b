/*
 * Gathers drawable resource ids into static int constants so TV code can refer to them under these
 * names. Each constant copies one R.drawable id, and several names differ from their resource
 * names, such as start for base_start and placeholder for actor_placeholder.
 */
package uz.i_tv.player_tv;

/**
 * Drawable ids by the names the TV code uses (R.drawable).
 */
public final class DrawableIds {
    public static final int checkedIcon = R.drawable.ic_tvpages_checked;
    public static final int DEVICE_ANDROID = R.drawable.device_android;
    public static final int DEVICE_UNKNOWN = R.drawable.device_unknown;
    public static final int CHECK = R.drawable.ic_check;
    public static final int ic_mobile_device = R.drawable.ic_mobile_device;
    public static final int ic_other_device = R.drawable.ic_other_device;
    public static final int amedia_label = R.drawable.amediateka;
    public static final int more_label = R.drawable.more_tv;
    public static final int premier = R.drawable.premier;
    public static final int start = R.drawable.base_start;
    public static final int placeholder = R.drawable.actor_placeholder;
}
