package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.authDevice.RequestCodeModel

interface DeviceApi {
    /**
     * Signs in the device that shows this code (a TV) with the current account.
     */
    @POST("user/devices/activate-code")
    suspend fun activateCode(@Body body: RequestCodeModel): Response<ResponseBaseModel<Any>>
}
