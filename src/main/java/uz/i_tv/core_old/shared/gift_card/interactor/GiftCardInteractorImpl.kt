/*
 * Sends a gift card number for redemption and reports the outcome to a listener. The instance
 * serves as its own Retrofit callback. setListener must run before a response or failure arrives,
 * because reading an unset lateinit field throws. A body code of 200 signals success and 404 gives
 * the "gift card used" message; other codes are reported as text.
 */
package uz.i_tv.core_old.shared.gift_card.interactor

import android.content.Context
import api.GiftCardService
import network.ServiceFactory
import res.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.i_tv.core_old.model.DataResponse

class GiftCardInteractorImpl(
    val context: Context
) : GiftCardInteractor, Callback<DataResponse<Any>> {
    
    /**
     * The service is built on the first redeem call, using the stored context.
     */
    private val service: GiftCardService by lazy { ServiceFactory.create(context, GiftCardService::class.java) }
    
    private lateinit var listener: GiftCardInteractor.Listener
    
    override fun redeem(number: String) {
        service.redeemGiftCard(number).enqueue(this)
    }
    
    override fun setListener(listener: GiftCardInteractor.Listener) {
        this.listener = listener
    }
    
    override fun onFailure(call: Call<DataResponse<Any>>, t: Throwable) {
        // Falls back to toString when the throwable carries no message.
        listener.onError(t.message ?: t.toString())
    }
    
    override fun onResponse(call: Call<DataResponse<Any>>, response: Response<DataResponse<Any>>) {
        // With a null body, for example on an HTTP error status, neither listener method is
        // called.
        response.body()?.let {
            when (it.code) {
                200 -> { listener.onSuccess() }
                404 -> listener.onError(context.getString(R.string.gift_card_used))
                else -> listener.onError("Error code: ${it.code}")
            }
        }
    }
    
}
