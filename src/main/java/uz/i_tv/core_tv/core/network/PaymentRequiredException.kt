/*
 * Error for HTTP 402 that also carries recommended subscriptions, which may be null.
 */
package uz.i_tv.core_tv.core.network

import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel

class PaymentRequiredException(
    val recommendations: RecommendedSubscribeDataModel?,
    override val message: String?
) : RemoteException(402, message)
