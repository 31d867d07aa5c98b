/*
 * Carries one coupon's details, all as mutable strings.
 */
package uz.itv.core.model

import androidx.annotation.Keep

@Keep data class Coupon(
        var given_by: String,
        var coupon_code: String,
        var used_at: String,
        var current_status: String,
        var description: String
)
