package uz.i_tv.player_tv;

/**
 * Layout ids by the names the TV code uses (R.layout under camelCase names).
 */
public final class LayoutIds {
    public static final int detailPage = R.layout.detail_page;
    public static final int gridHeader = R.layout.grid_header;
    public static final int gridPage = R.layout.grid_page;
    public static final int imageInfo = R.layout.image_info;
    public static final int leftMenu = R.layout.left_menu;
    public static final int playerDetails = R.layout.player_details;
    public static final int playerOverlay = R.layout.player_overlay;
    public static final int playerScreen = R.layout.player_screen;
    public static final int radioSettings = R.layout.radio_settings;
    public static final int scrollList = R.layout.scroll_list;
    public static final int searchPage = R.layout.search_page;
    public static final int textRow = R.layout.text_row;
}
