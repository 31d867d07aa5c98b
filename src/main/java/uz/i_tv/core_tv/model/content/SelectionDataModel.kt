/*
 * Gson-mapped model of a content selection: its id and title, the module it belongs to, and a list
 * of query key/name/value entries. Both the list and its elements may be null.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class SelectionDataModel(
    @SerializedName("module") val module: Module?,
    @SerializedName("selectionId") val selectionId: Int?,
    @SerializedName("selectionQueries") val selectionQueries: List<SelectionQuery?>?,
    @SerializedName("selectionTitle") val selectionTitle: String?,
) {
    @Keep
    data class Module(
        @SerializedName("moduleId") val moduleId: Int?,
        @SerializedName("moduleTitle") val moduleTitle: String?,
        @SerializedName("moduleType") val moduleType: Int?
    )

    /**
     * Only this nested query type implements java.io.Serializable; the outer model and Module do
     * not.
     */
    @Keep
    data class SelectionQuery(
        @SerializedName("queryKey") val queryKey: String?,
        @SerializedName("queryName") val queryName: String?,
        @SerializedName("queryValue") val queryValue: String?
    ) : Serializable
}
