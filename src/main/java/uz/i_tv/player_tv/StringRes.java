package uz.i_tv.player_tv;

/**
 * String ids by the names the TV code uses (R.string).
 */
public final class StringRes {
    // part tvpages
    public static final int hintSpeakNow = R.string.tvpages_hint_speak_now;
    public static final int hintListening = R.string.tvpages_hint_listening;
    public static final int hintProcessing = R.string.tvpages_hint_processing;
    public static final int errorNetworkTimeout = R.string.tvpages_error_network_timeout;
    public static final int errorNetwork = R.string.tvpages_error_network;
    public static final int errorAudio = R.string.tvpages_error_audio;
    public static final int errorServer = R.string.tvpages_error_server;
    public static final int errorClient = R.string.tvpages_error_client;
    public static final int errorSpeechTimeout = R.string.tvpages_error_speech_timeout;
    public static final int errorNoMatch = R.string.tvpages_error_no_match;
    public static final int errorRecognizerBusy = R.string.tvpages_error_recognizer_busy;
    public static final int errorInsufficientPermissions = R.string.tvpages_error_insufficient_permissions;
    public static final int errorTooManyRequests = R.string.tvpages_error_too_many_requests;
    public static final int errorServerDisconnected = R.string.tvpages_error_server_disconnected;
    public static final int errorLanguageNotSupported = R.string.tvpages_error_language_not_supported;
    public static final int errorLanguageUnavailable = R.string.tvpages_error_language_unavailable;
    public static final int errorUnknown = R.string.tvpages_error_unknown;
    public static final int freeLabel = R.string.free;
    public static final int watchLabel = R.string.watch;
    public static final int buyLabel = R.string.tvpages_buy;
    public static final int notStartedLabel = R.string.tvpages_not_started;
    public static final int loginRequired = R.string.tvpages_login_required;
    public static final int code_expires_at = R.string.code_expires_at;
    public static final int app_version = R.string.app_version;
    public static final int accountInfoFormat = R.string.accountInfoFormat;
    public static final int paySumFormat = R.string.paySumFormat;
    public static final int audio_tracks = R.string.audio_tracks;
    public static final int countries = R.string.countries;
    public static final int from_year = R.string.from_year;
    public static final int studios = R.string.studios;
    public static final int SEASON = R.string.SEASON;
    public static final int EPISODE = R.string.tv_episode_number;
    public static final int season_episode_format = R.string.season_episode_format;
    // part tvprofile
    public static final int spoilerEnable = R.string.spoiler_enable;
    public static final int spoilerDisable = R.string.spoiler_disable;
    public static final int appTypePhone = R.string.app_type_phone;
    public static final int buffer10s = R.string.buffer_10s;
    public static final int buffer30s = R.string.buffer_30s;
    public static final int buffer5m = R.string.buffer_5m;
    public static final int buffer10m = R.string.buffer_10m;
    public static final int versionFormat = R.string.version_format;
    public static final int auth_failed = R.string.auth_failed;
    public static final int auth_not_completed = R.string.auth_not_completed;
    public static final int balance = R.string.balance;
    public static final int days = R.string.tvp_days;
    public static final int enterCardCode = R.string.enter_card_code;
    public static final int genderFemale = R.string.gender_female;
    public static final int genderMale = R.string.gender_male;
    public static final int genderNotSpecified = R.string.gender_not_specified;
    public static final int hours = R.string.tvp_hours;
    public static final int minutes = R.string.tvp_minutes;
    public static final int pay = R.string.pay;
    public static final int pay_remaining_sum = R.string.pay_remaining_sum;
    public static final int paymentSuccess = R.string.payment_success;
    public static final int paymentUnavailable = R.string.payment_unavailable;
    public static final int please_authorize_first = R.string.please_authorize_first;
    public static final int please_sign_in = R.string.please_sign_in;
    public static final int qr_code_empty = R.string.qr_code_empty;
    public static final int subscription_purchased = R.string.subscription_purchased;
    public static final int top_up_and_pay = R.string.top_up_and_pay;
    public static final int tvCredit = R.string.tv_credit;
    public static final int tvDebit = R.string.tv_debit;
    public static final int tvFillInTheAmountField = R.string.tv_fill_in_the_amount_field;
    // part start (home)
    public static final int seasonEpisode = R.string.start_season_episode;
    // part tvint
    public static final int free = R.string.free;
    public static final int rent = R.string.rent;
    public static final int paid = R.string.paid;
    public static final int paymentTariff = R.string.tariff;
    public static final int paymentContent = R.string.buy;
    public static final int paymentFree = R.string.free;
    // part tvhome
    public static final int load_more = R.string.tvhome_load_more;
}
