package uz.i_tv.core.utils

import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.utils.AppUtils.toContentFilterModel

/**
 * Turns a selection's queries into the filter the catalogue requests take.
 */
object FilterMapper {
    fun toContentFilterModel(queries: List<SelectionDataModel.SelectionQuery?>): RequestContentFilterModel =
        queries.toContentFilterModel()
}
