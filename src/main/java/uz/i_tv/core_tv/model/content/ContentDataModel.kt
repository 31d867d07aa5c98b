/*
 * Maps a content item from JSON through Gson, with nested data classes mirroring the nested
 * objects. Every serialized field is nullable, so a missing key leaves null instead of failing.
 * The item's list identity comes from movieId through Identifiable.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class ContentDataModel(
	@field:SerializedName("countries") val countries: List<Country>?,
	@field:SerializedName("files") val files: Files?,
	@field:SerializedName("genres") val genres: List<Genre>?,
	@field:SerializedName("moduleId") val moduleId: Int?,
	@field:SerializedName("movieId") val movieId: Int?,
	@field:SerializedName("movieLabel") val movieLabel: String?,
	@field:SerializedName("movieTitle") val movieTitle: String?,
	@field:SerializedName("params") val params: Params?,
	@field:SerializedName("paymentParams") val paymentParams: PaymentParams?,
	@field:SerializedName("qualities") val qualities: List<Quality>?,
	@field:SerializedName("rates") val rates: Rates?,
	@field:SerializedName("year") val year: Int?,
	var isAllView: Boolean = false,
) : Identifiable {
	/**
	 * Built from movieId with toString, so a null movieId gives the text "null" and every such
	 * item shares that id.
	 */
	override val uniqueId: String
		get() = movieId.toString()

	@Keep
	data class Country(
		@field:SerializedName("countryId") val countryId: Int?,
		@field:SerializedName("countryName") val countryName: String?,
	)

	@Keep
	data class Files(
		@field:SerializedName("posterUrl") val posterUrl: String?,
	)

	@Keep
	data class Genre(
		@field:SerializedName("genreId") val genreId: Int?,
		@field:SerializedName("genreName") val genreName: String?,
	)

	@Keep
	data class Params(
		@field:SerializedName("ageLimit") val ageLimit: Int?,
		@field:SerializedName("isNew") val isNew: Boolean?,
		@field:SerializedName("isPremier") val isPremier: Boolean?,
		@field:SerializedName("isTvShow") val isTvShow: Boolean?,
	)

	@Keep
	data class PaymentParams(
		@field:SerializedName("paymentModuleId") val paymentModuleId: Int?,
		@field:SerializedName("paymentType") val paymentType: String?,
	)

	/**
	 * Each score is a separate nullable Double, so one source can be absent while the others are
	 * present.
	 */
	@Keep
	data class Rates(
		@field:SerializedName("imdb") val imdb: Double?,
		@field:SerializedName("itv") val itv: Double?,
		@field:SerializedName("kinopoisk") val kinopoisk: Double?,
	)

	/**
	 * Pairs a numeric type with its display label, and either may be null.
	 */
	@Keep
	data class Quality(
		@field:SerializedName("qualityType") val qualityType: Int?,
		@field:SerializedName("qualityLabel") val qualityLabel: String?,
	)
}
