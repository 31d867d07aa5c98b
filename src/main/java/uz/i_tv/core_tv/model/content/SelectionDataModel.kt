package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SelectionDataModel(
    @c_2("module") val module: Module?,
    @c_2("selectionId") val selectionId: Int?,
    @c_2("selectionQueries") val selectionQueries: List<SelectionQuery?>?,
    @c_2("selectionTitle") val selectionTitle: String?,
) {
    @Keep
    data class Module(
        @c_2("moduleId") val moduleId: Int?,
        @c_2("moduleTitle") val moduleTitle: String?,
        @c_2("moduleType") val moduleType: Int?
    )

    /**
     * Only this nested type is Serializable. SelectionDataModel and Module are not, so only the
     * queries themselves can be passed where Serializable is required.
     */
    @Keep
    data class SelectionQuery(
        @c_2("queryKey") val queryKey: String?,
        @c_2("queryName") val queryName: String?,
        @c_2("queryValue") val queryValue: String?
    ) : Serializable
}
