package date

import app.settings.AppUtils

/**
 * Dates of Unix-second timestamps, as the screens show them: the short day form and the long
 * month-name form of app.settings.AppUtils.
 */
object DateUtils {
    fun formatDate(unixSeconds: Long): String = with(AppUtils) { unixSeconds.formatDate() }

    fun formatDateLong(unixSeconds: Long): String = AppUtils.formatDateLong(unixSeconds)
}
