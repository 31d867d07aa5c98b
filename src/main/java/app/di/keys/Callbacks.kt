/*
 * Holds optional lifecycle hooks, currently a single close callback for instances.
 */
package app.di.keys

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
