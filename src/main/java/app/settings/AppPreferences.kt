/*
 * Exposes one private SharedPreferences file as typed read-write properties. Each getter reads a
 * single key and falls back to a fixed default when the key is absent. Each setter writes through
 * apply(), which updates the in-memory map at once and persists in the background, so a read right
 * after a write returns the new value. Instances opened with the same context share that file.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import uz.i_tv.core_tv.utils.Constants.AppType

class AppPreferences(context: Context) {

    /**
     * Every property below reads and writes this one file, so key strings must stay unique across
     * properties.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("uz.i_tv.player_shared_pref", Context.MODE_PRIVATE)

    /**
     * A stored -1 stands for "unset": with nothing saved, getFloat returns -1, takeIf yields null,
     * and the result is FontSize(1f). Storing exactly -1 reads back as 1f as well.
     */
    var fontScale: FontSize
        get() = FontSize(prefs.getFloat("font_scale", -1f).takeIf { it != -1f } ?: 1f)
        set(value) = prefs.edit().putFloat("font_scale", value.scale).apply()

    /**
     * Only the enum ordinal is persisted, so reordering AppType entries changes what saved values
     * mean, and an ordinal beyond the current entries makes the lookup throw.
     */
    var appType: AppType
        get() = AppType.entries[prefs.getInt("app_type", AppType.NONE.ordinal)]
        set(value) = prefs.edit().putInt("app_type", value.ordinal).apply()

    var deviceKey: String?
        get() {
            // On the first read with no stored key, a random UUID is generated and saved, so later
            // reads return that same value. Setting null removes the key, and the next read then
            // creates a fresh UUID.
            return prefs.getString("itv_device_key", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("itv_device_key", it).apply() }
        }
        set(value) = prefs.edit().putString("itv_device_key", value).apply()

    var deviceName: String?
        get() = prefs.getString("device_name", null)
        set(value) = prefs.edit().putString("device_name", value).apply()

    var deviceModel: String?
        get() = prefs.getString("device_model", null)
        set(value) = prefs.edit().putString("device_model", value).apply()

    var platform: String?
        get() = prefs.getString("iPlatform", "Android")
        set(value) = prefs.edit().putString("iPlatform", value).apply()

    /** Address of the API server; the phone side reads the same key. */
    var baseUrl: String?
        get() = prefs.getString("itv_base_url_key", "http://127.0.0.1:8080/")
        set(value) = prefs.edit().putString("itv_base_url_key", value).apply()

    var language: String?
        get() = prefs.getString("itv_language_key", "ru")
        set(value) = prefs.edit().putString("itv_language_key", value).apply()

    var loginKey: String?
        get() = prefs.getString("itv_login_key", null)
        set(value) = prefs.edit().putString("itv_login_key", value).apply()

    var playSpeed: Float
        get() = prefs.getFloat("playSpeed", 1.0f)
        set(value) = prefs.edit().putFloat("playSpeed", value).apply()

    var spoilerMode: Boolean
        get() = prefs.getBoolean("spoiler_mode", false)
        set(value) = prefs.edit().putBoolean("spoiler_mode", value).apply()

    var streamType: String?
        get() = prefs.getString("stream_type", "hls")
        set(value) = prefs.edit().putString("stream_type", value).apply()

    var accountNumber: Int
        get() = prefs.getInt("accountNumber", 0)
        set(value) = prefs.edit().putInt("accountNumber", value).apply()

    var isAuthenticated: Boolean
        get() = prefs.getBoolean("itv_auth_status_key", false)
        set(value) = prefs.edit().putBoolean("itv_auth_status_key", value).apply()

    var bufferSize: Int
        get() = prefs.getInt("buffer_size", 50_000)
        set(value) = prefs.edit().putInt("buffer_size", value).apply()

    /**
     * Returns -1 until a category id is stored; the matching name below defaults separately, so
     * callers must write both to keep them in step.
     */
    var channelCategory: Int
        get() = prefs.getInt("channel_category", -1)
        set(value) = prefs.edit().putInt("channel_category", value).apply()

    var channelCategoryName: String?
        get() = prefs.getString("channel_category_name", "All")
        set(value) = prefs.edit().putString("channel_category_name", value).apply()

    /**
     * Only a setter exists; nothing in this class reads "account_name" back.
     */
    fun setAccountName(value: String?) {
        prefs.edit().putString("account_name", value).apply()
    }

    var deviceType: String?
        get() = prefs.getString("itv_dev_type_key", "Android TV")
        set(value) = prefs.edit().putString("itv_dev_type_key", value).apply()

    var fcmToken: String?
        get() = prefs.getString("itv_fcm_token_key", "")
        set(value) = prefs.edit().putString("itv_fcm_token_key", value).apply()
}
