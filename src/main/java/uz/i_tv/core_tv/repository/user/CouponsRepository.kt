/*
 * Activates a coupon through the coupons API, handing the result to callers as a Flow of ApiResult
 * built by the inherited handleX.
 */
package uz.i_tv.core_tv.repository.user

import kotlinx.coroutines.flow.Flow
import app.network.api.CouponsApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2 as ApiResult
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.authDevice.RequestCodeModel

class CouponsRepository(
    private val couponsApi: CouponsApi,
) : BaseRepo() {
    /**
     * The request body is passed through unchanged, and the server's ResponseBaseModel reaches the
     * caller wrapped in ApiResult.
     */
    suspend fun activateCoupon(couponBody: RequestCodeModel): Flow<ApiResult<ResponseBaseModel<Any>>> =
        handleX { couponsApi.activateCoupon(couponBody) }
}
