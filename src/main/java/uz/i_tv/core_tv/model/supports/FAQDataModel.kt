/*
 * One FAQ entry read by Gson, where every field may be null.
 */
package uz.i_tv.core_tv.model.supports

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FAQDataModel(
    @field:SerializedName("faqAnswer") var faqAnswer: String?,
    @field:SerializedName("faqId") var faqId: Int?,
    @field:SerializedName("faqQuestion") var faqQuestion: String?
) : Serializable, Identifiable {
    /**
     * A null faqId becomes "null", so entries without an id share that key.
     */
    override val uniqueId: String
        get() = faqId.toString()
}
