/*
 * Gson fills couponsList from the JSON key coupons, and it stays null when that key is absent.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

class CouponData {
    @SerializedName("coupons")
    var couponsList: ArrayList<Coupon>? = null
}
