package uz.i_tv.player_tv;

/**
 * Layout ids by the names the TV code uses (R.layout under camelCase names).
 */
public final class LayoutIds {
    public static final int buyMovie = R.layout.series_list;
    public static final int SERIES_ITEM = R.layout.series_item;
    public static final int detailPage = R.layout.detail_page;
    public static final int gridHeader = R.layout.grid_header;
    public static final int gridPage = R.layout.grid_page;
    public static final int pageSearch = R.layout.page_search;
    public static final int filterDialog = R.layout.dialog_filter_tv;
    public static final int imageInfo = R.layout.image_info;
    public static final int leftMenu = R.layout.left_menu;
    // part tvshell
    public static final int page_notification = R.layout.page_notification;
    public static final int screenSettings = R.layout.settings_activity;
    public static final int playerDetails = R.layout.player_details;
    public static final int playerOverlay = R.layout.player_overlay;
    public static final int playerScreen = R.layout.player_screen;
    public static final int radioSettings = R.layout.radio_settings;
    public static final int scrollList = R.layout.scroll_list;
    public static final int searchPage = R.layout.search_page;
    public static final int textRow = R.layout.text_row;
    public static final int profileUnauthScreen = R.layout.profile_unauth_screen;
    public static final int sign_in_screen = R.layout.sign_in_screen;
    public static final int fragment_sign_in_with_qr_code = R.layout.fragment_sign_in_with_qr_code;
    public static final int SESSIONS_DIALOG = R.layout.sessions_dialog;
    public static final int SESSION_ITEM = R.layout.session_item;
    public static final int dialog_confirm_remove_session_tv = R.layout.dialog_confirm_remove_session_tv;
    public static final int BANNER_VIEW = R.layout.tv_radio_item;
    public static final int confirmBuyContent = R.layout.confirm_buy_content;
    public static final int dialog_request_delete_all_history = R.layout.dialog_request_delete_all_history;
    public static final int dialog_request_delete_from_history = R.layout.dialog_request_delete_from_history;
    public static final int itemCheck = R.layout.item_check;
    public static final int dialog_select_genre = R.layout.dialog_select_genre;
    public static final int SEASON_ITEM = R.layout.season_item;
    public static final int DIALOG_ALL_SEASONS = R.layout.dialog_all_seasons;
    public static final int CHANNEL_ITEM = R.layout.tv_channel_category_item;
    public static final int ITEM_LIVE = R.layout.item_live;
    public static final int history_item = R.layout.history_item;
    // part tvprofile
    public static final int LANGUAGE_ITEM = R.layout.language_item;
    public static final int TEXT_OPTION_ITEM = R.layout.text_option_item;
    public static final int SPOILER_MODE_DIALOG = R.layout.change_spoyler_mode_dialog;
    public static final int channelItem = R.layout.channel_item;
    public static final int screenNotificationDetail = R.layout.screen_notification_detail;
    public static final int PREMIUM_ITEM = R.layout.premium_item;
    public static final int PRIMARY_ITEM = R.layout.program_details;
    public static final int SECONDARY_ITEM = R.layout.recommended_subscribe_item;
    public static final int activateCouponeDialog = R.layout.activate_coupone_dialog;
    public static final int confirm_auto_rinewal_subscription_dialog = R.layout.confirm_auto_rinewal_subscription_dialog;
    public static final int dialogConfirmLogout = R.layout.dialog_confirm_logout;
    public static final int dialogSupportAnswer = R.layout.dialog_support_answer;
    public static final int faqItem = R.layout.tv_faq_item;
    public static final int itemActiveSubscription = R.layout.item_active_subscription;
    public static final int itemSubscription = R.layout.item_subscription;
    public static final int page_subscription = R.layout.page_subscription;
    public static final int paySystemDialog = R.layout.pay_system_dialog;
    public static final int paymentHistoryItem = R.layout.payment_history_item;
    public static final int promoCodeItem = R.layout.promo_code_item;
    public static final int qr_code_dialog = R.layout.qr_code_dialog;
    public static final int screen_payments = R.layout.screen_payments;
    public static final int screen_promo_codes = R.layout.screen_promo_codes;
    public static final int screen_session = R.layout.screen_session;
    public static final int service_payment = R.layout.service_payment;
    public static final int session_item = R.layout.session_item;
    public static final int tv_dialog_confirm_buy_subscription = R.layout.tv_dialog_confirm_buy_subscription;
    public static final int page_unauth_profile = R.layout.page_unauth_profile;
    // part start (home)
    public static final int itemBanner2 = R.layout.home_banner2_item;
    public static final int itemCatalogue = R.layout.home_catalogue_item;
    public static final int historyItem = R.layout.home_history_item;
    public static final int historyAllItem = R.layout.home_history_all_item;
    // part tvint
    public static final int movieCategoryItem = R.layout.grid_header;
    public static final int movie_item = R.layout.grid_movie_item;
    public static final int cardItem = R.layout.card_item;
    public static final int actorItem = R.layout.actor_item;
    public static final int snapshot_item = R.layout.snapshot_item;
    public static final int dialog_movie_snapshot = R.layout.dialog_movie_snapshot;
    // part tvhome
    public static final int CATALOGUE = R.layout.grid_list;
    public static final int HISTORY = R.layout.history_list;
    public static final int MOVIES = R.layout.grid_header;
    public static final int page_home = R.layout.page_home;
}
