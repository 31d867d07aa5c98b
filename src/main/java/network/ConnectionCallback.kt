package network

/**
 * Told by NetworkMonitor whether a usable network is up after each connectivity broadcast.
 */
interface ConnectionCallback {
    fun onConnectionChanged(isConnected: Boolean)
}
