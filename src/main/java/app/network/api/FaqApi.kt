package app.network.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.Response
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.supports.FAQDataModel

interface FaqApi {
    /**
     * size is sent as itemsPerPage; page selects which slice is returned.
     */
    @f_2("support/get-faq")
    suspend fun getFaq(
        @t_2("itemsPerPage") size: Int,
        @t_2("page") page: Int
    ): Response<ResponseBaseModel<List<FAQDataModel>>>
}
