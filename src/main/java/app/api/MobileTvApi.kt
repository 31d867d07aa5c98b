/*
 * Mobile-operator TV subscriptions: lists operators and shows one operator's details, sends a
 * number and confirms a code, and lists and buys an operator's subscriptions. The lookups are GETs
 * keyed by operatorId, and the rest are POSTs with a body; all return the raw Retrofit Response
 * with ResponseBaseModel inside.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.mobileTv.BuyMobileTvSubsModel
import uz.i_tv.core.model.mobileTv.ConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.MobileTvListDataModel
import uz.i_tv.core.model.mobileTv.MobileTvOperatorInfoDataModel
import uz.i_tv.core.model.mobileTv.MobileTvSubscribeListDataModel
import uz.i_tv.core.model.mobileTv.RequestConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.RequestSendMobileTvNumberDataModel
import uz.i_tv.core.model.mobileTv.SendNumberMobileTvDataModel

interface MobileTvApi {
    @GET("mobile-tv/operators/get-list")
    suspend fun getMobileTvOperatorsList(): Response<ResponseBaseModel<List<MobileTvListDataModel>>>

    @GET("mobile-tv/operators/show")
    suspend fun getMobileTvOperatorInfo(@Query("operatorId") operatorId: Int): Response<ResponseBaseModel<MobileTvOperatorInfoDataModel>>

    @POST("mobile-tv/send-number")
    suspend fun sendNumber(@Body body: RequestSendMobileTvNumberDataModel): Response<ResponseBaseModel<SendNumberMobileTvDataModel>>

    @POST("mobile-tv/confirm-code")
    suspend fun confirmCode(@Body body: RequestConfirmMobileTvCodeDataModel): Response<ResponseBaseModel<ConfirmMobileTvCodeDataModel>>

    /**
     * operatorId goes into the query string; as a non-null Int it is always sent.
     */
    @GET("mobile-tv/subscriptions/get-list")
    suspend fun subsList(@Query("operatorId") operatorId: Int): Response<ResponseBaseModel<List<MobileTvSubscribeListDataModel>>>

    /**
     * buySubs returns only ResponseBaseModel<Any>, so success is judged from the Response and the
     * base model, not from a payload.
     */
    @POST("mobile-tv/subscriptions/buy")
    suspend fun buySubs(@Body body: BuyMobileTvSubsModel): Response<ResponseBaseModel<Any>>
}
