/*
 * A broadcast receiver that reports connectivity to a single registered ConnectionCallback. On
 * each broadcast it fetches the ConnectivityManager and tells the callback whether the active
 * network uses Wi-Fi, cellular or Ethernet. setConnectionCallback must be called before the first
 * broadcast, and notifyCallback only after onReceive, because both fields are force-unwrapped.
 */
package uz.i_tv.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import network.ConnectionCallback

class NetworkMonitor : BroadcastReceiver() {
    private var connectivityManager: ConnectivityManager? = null
    private var connectionCallback: ConnectionCallback? = null

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(manager: ConnectivityManager): Boolean {
        // On API 23 and later the check inspects the active network's transports; it does not test
        // for validated internet. A network with only a VPN or Bluetooth transport therefore
        // reports false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkInfo = manager.activeNetwork ?: return false
            val actNw = manager.getNetworkCapabilities(networkInfo) ?: return false
            when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Before API 23 the deprecated NetworkInfo type is compared against the same three
            // kinds.
            val network = manager.activeNetworkInfo ?: return false
            network.type == ConnectivityManager.TYPE_MOBILE || network.type == ConnectivityManager.TYPE_WIFI || network.type == ConnectivityManager.TYPE_ETHERNET
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is ignored without notifying the callback.
        if (intent == null) return
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        notifyCallback()
    }

    fun notifyCallback() {
        connectionCallback!!.onConnectionChanged(isNetworkAvailable(connectivityManager!!))
    }

    fun setConnectionCallback(connectionCallback: ConnectionCallback) {
        this.connectionCallback = connectionCallback
    }

    /**
     * The argument is not compared with the stored callback; whatever callback is set gets
     * cleared.
     */
    fun clearConnectionCallback(connectionCallback: ConnectionCallback) {
        this.connectionCallback = null
    }
}
