package uz.i_tv.player_tv;

/**
 * String ids by the names the TV code uses (R.string).
 */
public final class StringRes {
    public static final int code_expires_at = R.string.code_expires_at;
    public static final int app_version = R.string.app_version;
    // part tvprofile
    public static final int spoilerEnable = R.string.spoiler_enable;
    public static final int spoilerDisable = R.string.spoiler_disable;
    public static final int appTypePhone = R.string.app_type_phone;
    public static final int buffer10s = R.string.buffer_10s;
    public static final int buffer30s = R.string.buffer_30s;
    public static final int buffer5m = R.string.buffer_5m;
    public static final int buffer10m = R.string.buffer_10m;
    public static final int versionFormat = R.string.version_format;
    // part start (home)
    public static final int seasonEpisode = R.string.start_season_episode;
    public static final int accountInfoFormat = R.string.accountInfoFormat;
    public static final int paySumFormat = R.string.paySumFormat;
    public static final int audio_tracks = R.string.audio_tracks;
    public static final int countries = R.string.countries;
    public static final int from_year = R.string.from_year;
    public static final int studios = R.string.studios;
    public static final int SEASON = R.string.SEASON;
    public static final int season_episode_format = R.string.season_episode_format;
}
