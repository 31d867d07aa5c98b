/*
 * Groups independent helpers: it formats Unix-second timestamps as dates, hashes strings with MD5,
 * copies filter query pairs into a request model, moves a view's top margin on focus changes,
 * builds dimmed progress dialogs, shows the soft keyboard, builds a device name and turns objects
 * into maps through Gson. The only call between helpers is getDeviceName using capitalizeWords.
 * Each date helper builds its own SimpleDateFormat per call, so no formatter instance is shared
 * between threads.
 */
package app.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.math.BigInteger
import java.security.MessageDigest
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import uz.i_tv.core_tv.R.color as Colors
import uz.i_tv.core_tv.model.content.RequestContentFilterModel
import uz.i_tv.core_tv.model.content.SelectionDataModel

object AppUtils {

    /**
     * The receiver is in seconds and is multiplied by 1000 because Date takes milliseconds; in a
     * UTC+0 default zone, 86400 formats as 02.01.1970.
     */
    fun Long.formatDate(): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(this * 1000))
    }

    /**
     * The month name comes from the default locale, and some locales give it in lowercase, so only
     * the first character is uppercased; the isNotEmpty guard keeps setCharAt off an empty
     * builder.
     */
    fun formatDateLong(unixTimestamp: Long): String {
        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        val stringDate = sdf.format(Date(unixTimestamp * 1000))
        val builder = StringBuilder(stringDate).apply {
            if (stringDate.isNotEmpty()) setCharAt(0, get(0).uppercaseChar()) // Capitalize the first letter
        }
        return builder.toString()
    }

    /**
     * Same as formatDateLong but adds 24-hour time after two spaces, e.g. "January 02, 1970
     * 00:00" in an English UTC+0 setup.
     */
    fun formatDateTimeLong(unixTimestamp: Long): String {
        val sdf = SimpleDateFormat("MMMM dd, yyyy  HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        val stringDate = sdf.format(Date(unixTimestamp * 1000))
        val builder = StringBuilder(stringDate).apply {
            if (stringDate.isNotEmpty()) setCharAt(0, get(0).uppercaseChar())
        }
        return builder.toString()
    }


    // helper function to convert a string to title case
    private fun capitalizeWords(str: String): String {
        // if the string is empty or null, return it
        if (TextUtils.isEmpty(str)) return str

        // convert the string to a char array and create a new StringBuilder
        val chars = str.toCharArray()
        // Starts true so the first letter is uppercased, and each whitespace re-arms it;
        // non-letters neither consume nor clear it, so "3d tv" becomes "3D Tv", while letters
        // after the first are left as they were.
        var capitalize = true
        val builder = StringBuilder()

        // loop through each character in the string
        for (c in chars) {
            // if the character is a letter and should be capitalized, convert it to uppercase
            if (capitalize && Character.isLetter(c)) {
                builder.append(c.uppercaseChar())
                capitalize = false
            } else {
                // if the character is whitespace, set capitalize to true for the next character
                if (c.isWhitespace()) capitalize = true
                builder.append(c)
            }
        }

        return builder.toString()
    }

    /**
     * No Locale is passed, so the default format locale applies; the output is numeric either way.
     */
    fun Long.formatDateTime(): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy  HH:mm")
        sdf.timeZone = TimeZone.getDefault()

        return sdf.format(Date(this * 1000))
    }

    /**
     * toByteArray encodes as UTF-8; BigInteger(1, ...) reads the digest as positive, and
     * toString(16) drops leading zero nibbles, so padStart restores the fixed 32 hex digits.
     */
    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest: ByteArray = md.digest(input.toByteArray()) // hash the input string
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    /**
     * Null entries and unknown keys are skipped, a repeated key leaves the last value, and an
     * empty list yields a default RequestContentFilterModel; map is used only for its side
     * effects.
     */
    fun List<SelectionDataModel.SelectionQuery?>.toContentFilterModel(): RequestContentFilterModel {
        val contentFilterModel = RequestContentFilterModel()
        map {
            if (it != null) {
                // Keys are matched exactly and case-sensitively, mixing camelCase and snake_case
                // forms.
                when (it.queryKey) {
                    "paymentType" -> contentFilterModel.paymentType = it.queryValue
                    "countryId" -> contentFilterModel.countryId = it.queryValue
                    "genreId" -> contentFilterModel.genreId = it.queryValue
                    "is3d" -> contentFilterModel.is3d = it.queryValue
                    "producer_id" -> contentFilterModel.produceId = it.queryValue
                    "scenarist_id" -> contentFilterModel.scenaristId = it.queryValue
                    "director_id" -> contentFilterModel.directoryId = it.queryValue
                    "actor_id" -> contentFilterModel.actorId = it.queryValue
                    "audioTrack" -> contentFilterModel.audioTrack = it.queryValue
                    "yearFrom" -> contentFilterModel.yearFrom = it.queryValue
                    "yearTo" -> contentFilterModel.yearTo = it.queryValue
                    "is4k" -> contentFilterModel.is4k = it.queryValue
                    "isHd" -> contentFilterModel.isHd = it.queryValue
                    "rateSort" -> contentFilterModel.rateSort = it.queryValue
                    "label" -> contentFilterModel.label = it.queryValue
                }
            }
        }
        return contentFilterModel
    }

    /**
     * Sets the listener on rootView, replacing any focus listener it had, and on each change calls
     * listener before moving view's top margin; start, end and bottom margins are kept.
     */
    fun setFocusChangeMargins(
        view: View,
        rootView: ConstraintLayout,
        focusedTopMargin: Float,  // dp
        unfocusedTopMargin: Float,  // dp
        listener: (Boolean) -> Unit,
    ) {
        rootView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            listener.invoke(hasFocus)
            // If view's params are not ConstraintLayout.LayoutParams, the cast gives null and the
            // margin update is skipped.
            val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
            val resources = rootView.context.resources
            if (hasFocus) {
                // convert the dp margin to pixels
                val focusedTopMarginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    focusedTopMargin,
                    resources.displayMetrics
                ).toInt()
                if (layoutParams != null) {
                    layoutParams.setMargins(
                        layoutParams.marginStart,  // start
                        focusedTopMarginPx,  // top
                        layoutParams.marginEnd,  // end
                        layoutParams.bottomMargin // bottom
                    )
                }
                // Assigning layoutParams back makes the view request a layout so the new margin is
                // applied.
                view.layoutParams = layoutParams
            } else {
                // convert the dp margin to pixels
                val unfocusedTopMarginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    unfocusedTopMargin,
                    resources.displayMetrics
                ).toInt()
                if (layoutParams != null) {
                    layoutParams.setMargins(
                        layoutParams.marginStart,  // start
                        unfocusedTopMarginPx,  // top
                        layoutParams.marginEnd,  // end
                        layoutParams.bottomMargin // bottom
                    )
                }
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Counts UTF-16 chars: "abc12345" gives true, "abc1234" false.
     */
    fun String.hasMinimumLength(): Boolean = length >= 8

    /**
     * Returns the dialog unshown; setCancelable(false) stops back presses and outside taps from
     * closing it. The colour is resolved against resources.newTheme(), a fresh theme with no
     * styles applied.
     */
    fun Activity.createProgressDialogForActivity(): AlertDialog {
        val progressBar = ProgressBar(this).apply { setPadding(20, 20, 20, 20) }
        progressBar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                Colors.progressBackground,
                resources.newTheme()
            )
        )
        val progressDialog = AlertDialog.Builder(this)
            .setView(progressBar)
            .setCancelable(false).create()

        // Dimming needs both the dimAmount written back through the window attributes and
        // FLAG_DIM_BEHIND; window is null-checked each time.
        val dim = progressDialog.window?.attributes
        dim?.dimAmount = 0.7f  // Adjust the dim amount (0.0 to 1.0)
        progressDialog.window?.attributes = dim
        progressDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Sizes are in pixels, so the dialog window's physical size changes with screen density.
        progressDialog.window?.setLayout(128, 128)
        // The transparent window background leaves only the progress bar's own background visible.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return progressDialog
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached; unlike the
     * Activity version, no setLayout call is made, so the window keeps its default size.
     */
    fun Fragment.createProgressDialogForFragment(): AlertDialog {
        val progressBar = ProgressBar(requireContext()).apply { setPadding(20, 20, 20, 20) }
        progressBar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                Colors.progressBackground,
                resources.newTheme()
            )
        )
        val progressDialog = android.app.AlertDialog.Builder(requireContext())
            .setView(progressBar)
            .setCancelable(false).create()

        val dim = progressDialog.window?.attributes
        dim?.dimAmount = 0.7f  // Adjust the dim amount (0.0 to 1.0)
        progressDialog.window?.attributes = dim
        progressDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return progressDialog
    }


    /**
     * Creates a non-cancelable dialog with no view, applying the same dim and
     * transparent-background settings as the progress dialogs.
     */
    fun Fragment.showBlankDialog(title: String?) {
        val progressDialog = android.app.AlertDialog.Builder(requireContext())
            .setCancelable(false).create()

        val dim = progressDialog.window?.attributes

        dim?.dimAmount = 0.7f  // Adjust the dim amount (0.0 to 1.0)
        progressDialog.window?.attributes = dim
        progressDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * requireActivity throws if the fragment is detached; SHOW_IMPLICIT marks the request as not
     * made explicitly by the user.
     */
    fun Fragment.showKeyboard(view: View) {
        val imm =
            requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // contains is case-sensitive: "samsung" with "SM-T500" gives "Samsung SM-T500", while a
        // model that already holds the manufacturer name is returned alone, capitalized.
        return if (model.contains(manufacturer)) {
            capitalizeWords(model)
        } else {
            capitalizeWords(manufacturer) + " " + model
        }
    }

    /**
     * Serializes to JSON then parses back; default Gson omits null fields, and the unchecked cast
     * only changes the static type, so each value keeps the type Gson parsed it as.
     */
    @Suppress("UNCHECKED_CAST")
    fun Any.toMap(): Map<String, String> {
        val json = GsonBuilder().create().toJson(this)
        return Gson().fromJson(json, Map::class.java) as Map<String, String>
    }

}
