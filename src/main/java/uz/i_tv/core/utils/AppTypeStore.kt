/*
 * Wraps one SharedPreferences file with typed getters and setters. Each setter writes with
 * apply(), so later reads see the value at once while the write to disk happens in the background.
 * Some pairs read or write the same key under two names: getStreamFormat and getStreamType,
 * savePlaybackSpeed and setPlaybackSpeed, setLoggedIn and saveIsLoggedIn.
 */
package uz.i_tv.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app type and the other settings the older screens and players keep, in the same preferences
 * file and under the same keys as PlayerPreferences where both hold the same setting.
 */
class AppTypeStore(context: Context) {
    /**
     * Android caches preferences by file name, so every instance in the process shares the same
     * underlying object.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("uz.i_tv.player_shared_pref", Context.MODE_PRIVATE)

    /**
     * The enum's ordinal is stored, so reordering or inserting AppType constants changes which
     * type a saved number stands for.
     */
    fun saveAppType(value: Constants.AppType) = preferences.edit().putInt("app_type", value.ordinal).apply()
    /**
     * With nothing saved, this falls back to NONE's ordinal. A saved ordinal past the end of
     * values() throws ArrayIndexOutOfBoundsException.
     */
    fun getAppType(): Constants.AppType =
        Constants.AppType.values()[preferences.getInt("app_type", Constants.AppType.NONE.ordinal)]

    /**
     * Falls back to "ru". setLanguage(null) removes the key, after which this returns "ru" again.
     */
    fun getLanguage(): String? = preferences.getString("itv_language_key", "ru")
    fun setLanguage(value: String?) = preferences.edit().putString("itv_language_key", value).apply()
    /**
     * Falls back to "dash" when no stream type is saved.
     */
    fun getStreamType(): String? = preferences.getString("stream_type", "dash")
    fun getStreamFormat(): String? = getStreamType()
    fun setStreamType(value: String?) = preferences.edit().putString("stream_type", value).apply()
    fun setStreamActive(value: Boolean) = preferences.edit().putBoolean("stream_active", value).apply()
    /**
     * With nothing saved, the speed is 1f, normal speed.
     */
    fun getPlaybackSpeed(): Float = preferences.getFloat("playSpeed", 1f)
    fun setPlaybackSpeed(value: Float) = preferences.edit().putFloat("playSpeed", value).apply()
    fun savePlaybackSpeed(value: Float) = setPlaybackSpeed(value)

    /** Milliseconds of video the player buffers ahead. */
    fun getBufferDuration(): Int = preferences.getInt("buffer_duration", 50_000)
    fun setBrightness(value: Float) = preferences.edit().putFloat("brightness", value).apply()
    fun getTimeout(): Int = preferences.getInt("timeout", 30_000)
    fun setTimeout(value: Int) = preferences.edit().putInt("timeout", value).apply()
    /**
     * Dark mode is on until it is turned off.
     */
    fun isDarkMode(): Boolean = preferences.getBoolean("dark_mode", true)
    fun setDarkMode(value: Boolean) = preferences.edit().putBoolean("dark_mode", value).apply()
    fun setLoading(value: Boolean) = preferences.edit().putBoolean("loading", value).apply()

    fun saveUserId(value: Int) = preferences.edit().putInt("accountNumber", value).apply()
    fun saveUser(value: String?) = preferences.edit().putString("account_name", value).apply()
    fun saveUserCreatedAt(value: String?) = preferences.edit().putString("user_created_at", value).apply()
    fun saveIsLoggedIn(value: Boolean) = preferences.edit().putBoolean("itv_auth_status_key", value).apply()
    fun setLoggedIn(value: Boolean) = saveIsLoggedIn(value)

    /** The session is the device key (see CoreNetworkModules.AuthInterceptor); null signs the device out. */
    fun saveToken(value: String?) = preferences.edit().putString("itv_device_key", value).apply()
    /**
     * Reads the key that saveToken writes, so it returns null once the device is signed out.
     */
    fun getDeviceUid(): String? = preferences.getString("itv_device_key", null)
    /**
     * Unlike the getters around it, this falls back to "" and not to null.
     */
    fun getDeviceToken(): String? = preferences.getString("itv_fcm_token_key", "")
    fun getPhone(): String? = preferences.getString("mobiUzNumber", null)
    /**
     * -1 when no operator id is saved.
     */
    fun getMobileTvId(): Int = preferences.getInt("operatorId", -1)
}
