package uz.i_tv.core.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play services (needed for casting) are on the device.
 */
object PlayServicesUtils {
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun isAvailable(context: Context): Boolean = isGooglePlayServicesAvailable(context)
}
