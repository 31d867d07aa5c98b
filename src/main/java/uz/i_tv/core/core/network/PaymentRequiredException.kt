/*
 * Remote failure fixed to status 402, carrying optional payment details alongside the message.
 */
package uz.i_tv.core.core.network

import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData

class PaymentRequiredException(val errorData: PaymentRequiredExceptionData?, override val message: String?) :
    RemoteException(402, message)
