/*
 * Activates a coupon by passing the request body to the coupon API inside the inherited handleX
 * wrapper.
 */
package uz.i_tv.core.repository.user

import app.api.CouponsApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.authDevice.RequestCodeModel

class CouponsRepository(private val couponsApi: CouponsApi): BaseRepo() {
    suspend fun activateCoupon(couponBody: RequestCodeModel) = handleX { couponsApi.activateCoupon(couponBody) }
}
