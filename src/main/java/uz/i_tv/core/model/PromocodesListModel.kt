/*
 * Groups a list of coupon models with the response metadata type from ResponseBaseModel.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.coupons.CouponsListDataModel

data class PromocodesListModel(
    val promoCodesList: List<CouponsListDataModel>,
    val metaData: ResponseBaseModel.MetaData,
)
