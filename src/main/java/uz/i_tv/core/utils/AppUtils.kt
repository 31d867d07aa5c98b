/*
 * Stateless helpers used across the app: dimmed, transparent-background dialogs for fragments,
 * conversion between RequestContentFilterModel and lists of SelectionDataModel.SelectionQuery, and
 * small checks and formatters for phone numbers, emails, MD5 hashes and durations. One conversion
 * goes through Gson JSON and a string map; the other matches each query key against fixed names.
 */
package uz.i_tv.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Formatter
import java.util.Locale
import uz.i_tv.core.R
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel

object AppUtils {

    /**
     * The dialog is created but not shown, so the caller must call show() and later dismiss() on
     * it. setCancelable(false) keeps back presses from closing it, and requireContext() throws if
     * the fragment is detached.
     */
    fun Fragment.createLoadingDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext()).setView(
            ProgressBar(requireContext()).apply {
                setPadding(20, 20, 20, 20)
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.loading_background,
                        resources.newTheme()
                    )
                )
            }
        ).setCancelable(false).create().apply {
            // The 0.7 dim amount only takes effect together with FLAG_DIM_BEHIND below, and the
            // transparent background leaves just the padded ProgressBar visible.
            window?.attributes = window?.attributes?.apply {
                dimAmount = 0.7f
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
    }

    fun RequestContentFilterModel.toSelectionQueries(): ArrayList<SelectionDataModel.SelectionQuery> {
        // Serializing to JSON and reading it back through StringMapTypeToken turns each serialized
        // field into a key/value pair. Gson leaves null fields out by default, so unset filters
        // produce no query.
        val filterMap = Gson().fromJson(Gson().toJson(this), StringMapTypeToken().type)
            as Map<String, String>
        val result = arrayListOf<SelectionDataModel.SelectionQuery>()
        filterMap.entries.map {
            result.add(
                SelectionDataModel.SelectionQuery(it.key, it.key, it.value)
            )
        }
        return result
    }

    /**
     * Each non-null query whose queryKey exactly equals a name below sets that property. Unknown
     * keys and null elements are skipped, and if a key repeats, the last one in the list wins.
     */
    fun List<SelectionDataModel.SelectionQuery?>.toContentFilterModel(): RequestContentFilterModel {
        return RequestContentFilterModel().apply {
            map {
                when (it?.queryKey) {
                    "isHd" -> isHd = it.queryValue
                    "is4k" -> is4k = it.queryValue
                    "is3d" -> is3d = it.queryValue
                    "genreId" -> genreId = it.queryValue
                    "actor_id" -> actorId = it.queryValue
                    "rateSort" -> rateSort = it.queryValue
                    "audioTrack" -> audioTrack = it.queryValue
                    "label" -> label = it.queryValue
                    "countryId" -> countryId = it.queryValue
                    "yearFrom" -> yearFrom = it.queryValue
                    "yearTo" -> yearTo = it.queryValue
                    "paymentType" -> paymentType = it.queryValue
                    "director_id" -> directoryId = it.queryValue
                    "scenarist_id" -> scenaristId = it.queryValue
                    "producer_id" -> produceId = it.queryValue
                }
            }
        }
    }

    fun isGoogleServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    fun String.isUzPhoneNumber(): Boolean {
        // matches() needs the whole string to fit: 998 followed by exactly nine digits, so a
        // leading '+' or any spaces give false.
        return "998([0-9][0-9])\\d{7}".toRegex().matches(this)
    }

    /**
     * Signum 1 keeps the digest positive. toString(16) drops leading zeros, so padStart restores
     * all 32 hex characters; for example, a first byte of 0x0a would otherwise start the text with
     * 'a'.
     */
    fun md5(input: String) = BigInteger(
        1, MessageDigest
            .getInstance("MD5")
            .digest(input.toByteArray())
    ).toString(16).padStart(32, '0')

    /**
     * Reads the receiver as milliseconds and truncates it to whole seconds; hours are not wrapped
     * at 24. For 3,725,000 ms this gives 3725 s, then 5 s, 62 % 60 = 2 min and 1 h, so 01:02:05.
     */
    fun Long.formatDuration(): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds = this / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    fun Fragment.showDialog(message: String?) {
        AlertDialog.Builder(requireContext()).setCancelable(false).create().apply {
            window?.attributes = window?.attributes?.apply {
                dimAmount = 0.7f
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
    }

    fun Context.showKeyboard(view: View) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun String.isValidEmail(): Boolean {
        return isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * The subclass keeps the Map<String, String> type argument at runtime, so Gson knows the
     * target type.
     */
    private class StringMapTypeToken : TypeToken<Map<String, String>>()

    fun Any.toStringMap(): Map<String, String> {
        val json = GsonBuilder().create().toJson(this)
        return Gson().fromJson(json, Map::class.java) as Map<String, String>
    }
}
