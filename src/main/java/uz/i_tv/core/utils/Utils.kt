/*
 * Provides stateless helpers for the app: dimmed, non-cancelable progress dialogs, conversion both
 * ways between the content filter model and selection queries, a Flow operator that turns thrown
 * exceptions into Result.Error, input validators, an MD5 hex digest and a keyboard opener. Most
 * are extension functions on one object, so callers import the extension they need. The filter
 * conversion uses Gson in one direction and a fixed key table in the other.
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
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException
import uz.i_tv.core.R.color as AppColors
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel.SelectionQuery

object Utils {

    /**
     * Returns the dialog without showing it. Because it is not cancelable, the back button won't
     * close it, so code must dismiss it.
     */
    fun Activity.createActivityLoadingDialog(): AlertDialog {
        val progressBar = ProgressBar(this)
        progressBar.setPadding(20, 20, 20, 20)
        progressBar.setBackgroundColor(
            ResourcesCompat.getColor(
                this.resources, AppColors.progressBackground, this.resources.newTheme()
            )
        )
        val alertDialog = AlertDialog.Builder(this).setView(progressBar).setCancelable(false).create()
        val layoutParams = alertDialog.window?.attributes
        layoutParams?.dimAmount = 0.7f
        alertDialog.window?.attributes = layoutParams
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Sets a fixed 128x128 pixel window; with the transparent background, only the padded
        // progress bar shows.
        alertDialog.window?.setLayout(128, 128)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * Builds the same dialog as the activity variant but without a fixed window size;
     * requireContext throws if the fragment is not attached.
     */
    fun Fragment.createFragmentLoadingDialog(): AlertDialog {
        val progressBar = ProgressBar(this.requireContext())
        progressBar.setPadding(20, 20, 20, 20)
        progressBar.setBackgroundColor(
            ResourcesCompat.getColor(
                this.resources, AppColors.progressBackground, resources.newTheme()
            )
        )
        val alertDialog = AlertDialog.Builder(requireContext()).setView(progressBar).setCancelable(false).create()
        val layoutParams = alertDialog.window?.attributes
        layoutParams?.dimAmount = 0.7f
        alertDialog.window?.attributes = layoutParams
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * Serializes the model with Gson and reads it back as a string map; Gson skips null fields by
     * default, so only set filters become queries. Each serialized name is passed as both of the
     * first two SelectionQuery arguments.
     */
    fun RequestContentFilterModel.toSelectionQueries(): ArrayList<SelectionQuery> {
        val json = Gson().toJson(this)
        val map: Map<String, String> = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        val selectionQueries: ArrayList<SelectionQuery> = arrayListOf()
        map.forEach { (key, value) ->
            selectionQueries.add(SelectionQuery(key, key, value))
        }
        return selectionQueries
    }

    /**
     * Skips null entries and unknown keys, and a repeated key keeps its last value. Example:
     * [actor_id=5, null, genreId=7] sets only actorId and genreId.
     */
    fun List<SelectionQuery?>.toContentFilterModel(): RequestContentFilterModel {
        val requestModel = RequestContentFilterModel()
        this.forEach {
            if (it != null) when(it.queryKey) {
                "actor_id" -> requestModel.actorId = it.queryValue
                "director_id" -> requestModel.directoryId = it.queryValue
                "paymentType" -> requestModel.paymentType = it.queryValue
                "yearFrom" -> requestModel.yearFrom = it.queryValue
                "producer_id" -> requestModel.produceId = it.queryValue
                "scenarist_id" -> requestModel.scenaristId = it.queryValue
                "yearTo" -> requestModel.yearTo = it.queryValue
                "genreId" -> requestModel.genreId = it.queryValue
                "is3d" -> requestModel.is3d = it.queryValue
                "is4k" -> requestModel.is4k = it.queryValue
                "isHd" -> requestModel.isHd = it.queryValue
                "label" -> requestModel.label = it.queryValue
                "rateSort" -> requestModel.rateSort = it.queryValue
                "countryId" -> requestModel.countryId = it.queryValue
                "audioTrack" -> requestModel.audioTrack = it.queryValue
            }
        }
        return requestModel
    }

    // Turns upstream exceptions into Result.Error; HTTP errors use the code and message from the error body.
    fun <T> Flow<Result<T>>.handleFlowException(): Flow<Result<T>> {
        return catch { exception ->
            if (exception is HttpException) {
                // Reading the error body may throw or give null, and OkHttp bodies can be read
                // only once; either failure falls back to the HTTP status.
                val json = try { exception.response()?.errorBody()?.string() } catch (e: Exception) { null }
                val typ = TypeToken.get(ResponseBaseModel::class.java).type
                val error = try { Gson().fromJson<ResponseBaseModel<T>>(json, typ) } catch (e: Exception) { null }
                // Example: a 400 response whose body parses with code 1005 gives ErrorModel(1005,
                // body message), and an unparsable body gives ErrorModel(400, HTTP message).
                val code = error?.code
                emit(
                    Result.Error(
                        ErrorModel(
                            code ?: exception.code(),
                            if (code != null) error?.message else exception.message()
                        )
                    )
                )
            } else {
                // Any other failure, such as an I/O error, gets code -1 and the exception's own
                // message, which may be null.
                emit(
                    Result.Error(
                        ErrorModel(
                            -1,
                            exception.message
                        )
                    )
                )
            }
        }
    }

    fun String.isValidEmail(): Boolean {
        return this.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    fun String.isValidPassword(): Boolean {
        // Needs at least one letter and one digit, and eight or more ASCII letters or digits in
        // total. Example: abc12345 passes, while abcdefgh and abc1234 fail.
        return Regex("^(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z[0-9]]{8,}\$").containsMatchIn(this)
    }

    fun md5(input:String): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, so padStart
        // restores all 32 hex digits of the 16-byte hash.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    fun Fragment.createMessageDialog(message: String) {
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false).create()
        val layoutParams = dialog.window?.attributes
        layoutParams?.dimAmount = 0.7f
        dialog.window?.attributes = layoutParams
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun Fragment.showKeyboard(view: View) {
        // requireActivity throws when the fragment is detached.
        val imm : InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Round-trips the receiver through Gson JSON, so keys are serialized field names; the cast to
     * String values is not checked at runtime.
     */
    fun Any.toMap(): Map<String, String> {
        val json = GsonBuilder().create().toJson(this)
        return Gson().fromJson(json, Map::class.java) as Map<String, String>
    }
}
