/*
 * Bundles a movie name, a download URL and extra info as mutable, non-null strings.
 */
package uz.i_tv.core.model.ordersTable

data class OrderFilmRequestBody(
    var movieName: String,
    var downloadUrl: String,
    var additionalInfo: String
)
