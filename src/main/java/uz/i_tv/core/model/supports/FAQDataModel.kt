/*
 * Gson-mapped FAQ entry whose id doubles as its list key.
 */
package uz.i_tv.core.model.supports

import androidx.annotation.Keep

import java.io.Serializable

import ui.list.Identifiable as UniqueIdentifiable

import com.google.gson.annotations.SerializedName

@Keep
data class FAQDataModel(

  @SerializedName("faqAnswer") var faqAnswer: String?,

  @SerializedName("faqId") var faqId: Int?,

  @SerializedName("faqQuestion") var faqQuestion: String?,

) : Serializable, UniqueIdentifiable {
  /**
   * A null faqId becomes the string "null", so entries without ids share one key.
   */
  override val uniqueId: String
    get() = faqId.toString()
}
