/*
 * Keeps app and player settings in one private SharedPreferences file. Each setter writes a key
 * that the matching getter reads, with its own default when the key is absent. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a getter
 * called right after a setter already sees the new value. Passing null to a String setter removes
 * the key, after which the getter falls back to its default again. The device key is the one value
 * created on first read rather than by a setter.
 */
package uz.i_tv.core.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class PlayerPreferences(context: Context) {

    /**
     * Every accessor below shares this single file. The setter and getter of one setting must use
     * the same key literal, or the getter will only ever see its default.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("uz.i_tv.player_shared_pref", Context.MODE_PRIVATE)

    fun setAccountNumber(value: Int) {
        preferences.edit().putInt("accountNumber", value).apply()
    }

    fun getAccountNumber(): Int {
        return preferences.getInt("accountNumber", 0)
    }

    fun setAccountName(value: String?) {
        preferences.edit().putString("account_name", value).apply()
    }

    fun setAppType(value: Constants.AppType) {
        preferences.edit().putInt("app_type", value.ordinal).apply()
    }

    fun getAppType(): Constants.AppType {
        // The enum is stored by its ordinal, so the constants must keep their order for saved
        // values to read back as the same type. With nothing stored, this yields NONE.
        return Constants.AppType.values()[preferences.getInt("app_type", Constants.AppType.NONE.ordinal)]
    }

    fun setAuthStatus(value: Boolean) {
        preferences.edit().putBoolean("itv_auth_status_key", value).apply()
    }

    fun isAuthenticated(): Boolean {
        return preferences.getBoolean("itv_auth_status_key", false)
    }

    fun setBufferSize(value: Int) {
        preferences.edit().putInt("buffer_size", value).apply()
    }

    fun getBufferSize(): Int {
        // The default is 125 * 1024 * 1024 = 131,072,000 when no size has been saved.
        return preferences.getInt("buffer_size", 1024 * 1024 * 125)
    }

    fun setDeviceType(value: String?) {
        preferences.edit().putString("itv_dev_type_key", value).apply()
    }

    fun getDeviceType(): String? {
        return preferences.getString("itv_dev_type_key", "Android")
    }

    fun setDeviceKey(value: String?) {
        preferences.edit().putString("itv_device_key", value).apply()
    }

    fun getDeviceKey(): String {
        // Generates a random UUID on the first call, or after setDeviceKey(null) has removed the
        // key, and saves it so later calls return the same string.
        var deviceKey = preferences.getString("itv_device_key", null)

        if (deviceKey == null) {
            deviceKey = UUID.randomUUID().toString()
            preferences.edit().putString("itv_device_key", deviceKey).apply()
        }

        return deviceKey
    }

    fun setFcmToken(value: String?) {
        preferences.edit().putString("itv_fcm_token_key", value).apply()
    }

    fun getFcmToken(): String? {
        return preferences.getString("itv_fcm_token_key", "")
    }

    fun setPlatform(value: String?) {
        preferences.edit().putString("iPlatform", value).apply()
    }

    fun getPlatform(): String? {
        return preferences.getString("iPlatform", "Android")
    }

    fun setAppIconChange(value: String) {
        preferences.edit().putString("appIconChange", value).apply()
    }

    fun getAppIconChange(): String {
        return preferences.getString("appIconChange", "uz.i_tv.player.SplashActivity")!!
    }

    fun setIconTagName(value: String) {
        preferences.edit().putString("iconTagName", value).apply()
    }

    fun getIconTagName(): String {
        return preferences.getString("iconTagName", "standart")!!
    }

    fun setLanguage(value: String?) {
        preferences.edit().putString("itv_language_key", value).apply()
    }

    fun getLanguage(): String? {
        // After setLanguage(null), this returns "ru" again.
        return preferences.getString("itv_language_key", "ru")
    }

    fun setLogin(value: String?) {
        preferences.edit().putString("itv_login_key", value).apply()
    }

    fun getLogin(): String? {
        return preferences.getString("itv_login_key", null)
    }

    fun setNotificationEnabled(value: Boolean?) {
        // A null argument is stored as true, matching the getter's default, so the getter never
        // actually returns null despite its nullable type.
        preferences.edit().putBoolean("notification_is_enabled", value ?: true).apply()
    }

    fun getNotificationEnabled(): Boolean? {
        return preferences.getBoolean("notification_is_enabled", true)
    }

    fun setOperatorId(value: Int) {
        preferences.edit().putInt("operatorId", value).apply()
    }

    fun getOperatorId(): Int {
        // Returns -1 when no operator id has been saved.
        return preferences.getInt("operatorId", -1)
    }

    fun setMobiUzNumber(value: String?) {
        preferences.edit().putString("mobiUzNumber", value).apply()
    }

    fun getMobiUzNumber(): String? {
        return preferences.getString("mobiUzNumber", null)
    }

    fun setPlayerLandscapeMode(value: Boolean) {
        preferences.edit().putBoolean("player_landscape_mode", value).apply()
    }

    fun isPlayerLandscapeMode(): Boolean {
        return preferences.getBoolean("player_landscape_mode", false)
    }

    fun setPlaySpeed(value: Float) {
        preferences.edit().putFloat("playSpeed", value).apply()
    }

    fun setRadioFm(value: String) {
        preferences.edit().putString("radioFm", value).apply()
    }

    fun getRadioFm(): String {
        // The radio getters return an empty string rather than null when nothing has been saved.
        return preferences.getString("radioFm", "")!!
    }

    fun setRadioPlaying(value: Boolean) {
        preferences.edit().putBoolean("radioIsPlaying", value).apply()
    }

    fun isRadioPlaying(): Boolean {
        return preferences.getBoolean("radioIsPlaying", false)
    }

    fun setRadioName(value: String) {
        preferences.edit().putString("radioName", value).apply()
    }

    fun getRadioName(): String {
        return preferences.getString("radioName", "")!!
    }

    fun setRadioPoster(value: String) {
        preferences.edit().putString("radioPoster", value).apply()
    }

    fun getRadioPoster(): String {
        return preferences.getString("radioPoster", "")!!
    }

    fun setSpoilerMode(value: Boolean) {
        preferences.edit().putBoolean("spoiler_mode", value).apply()
    }

    fun isSpoilerMode(): Boolean {
        return preferences.getBoolean("spoiler_mode", false)
    }

    fun setStreamType(value: String?) {
        preferences.edit().putString("stream_type", value).apply()
    }

    fun getStreamType(): String? {
        return preferences.getString("stream_type", "dash")
    }

    /**
     * The server address every API call goes to; tests and the launcher point it at the local
     * stand-in server.
     */
    fun setBaseUrl(value: String?) {
        preferences.edit().putString(BASE_URL_KEY, value).apply()
    }

    fun getBaseUrl(): String {
        // Falls back to DEFAULT_BASE_URL when no address has been saved or setBaseUrl(null) has
        // cleared it.
        return preferences.getString(BASE_URL_KEY, DEFAULT_BASE_URL)!!
    }

    /**
     * The key and the default are public constants, so code outside this class can read or seed
     * the same entry.
     */
    companion object {
        const val BASE_URL_KEY = "itv_base_url_key"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    }
}
