/*
 * Captures ResponseBaseModel<RecommendedSubscribeDataModel> so that Gson keeps the generic
 * argument when parsing 402 error bodies.
 */
package uz.i_tv.core_tv.core.repo

import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import com.google.gson.reflect.TypeToken

internal class RecommendedSubscribeResponseType: TypeToken<ResponseBaseModel<RecommendedSubscribeDataModel>>()
