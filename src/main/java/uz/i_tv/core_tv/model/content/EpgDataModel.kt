/*
 * Gson-mapped guide data grouped by date, where each item has a title, duration and an optional
 * start/end pair, and both levels supply string keys for list use.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class EpgDataModel(
	@field:SerializedName("dateGroup")
	val dateGroup: String?,
	@field:SerializedName("endAt")
	val endAt: Long?,
	@field:SerializedName("items")
	val items: List<EpgItem>?,
	@field:SerializedName("startAt")
	val startAt: Long?,
) : Identifiable {
	/**
	 * The string template turns a null dateGroup into the text "null", so all groups without a
	 * date share that key.
	 */
	override val uniqueId: String get() {
		return "$dateGroup"
	}

	@Keep
	data class EpgItem(
		@field:SerializedName("guideId")
		val guideId: Int?,
		@field:SerializedName("isArchive")
		val isArchive: Boolean?,
		@field:SerializedName("programDuration")
		val programDuration: Int?,
		@field:SerializedName("programTitle")
		val programTitle: String?,
		@field:SerializedName("startTime")
		val startTime: String?,
		@field:SerializedName("timestamp")
		val timestamp: Time?,
	) : Identifiable {
		/**
		 * Keyed by guideId alone, and a null id likewise yields "null".
		 */
		override val uniqueId: String get() {
			return "$guideId"
		}

		@Keep
		data class Time(
			@field:SerializedName("endAt")
			val endAt: Long?,
			@field:SerializedName("startAt")
			val startAt: Long?,
		)
	}
}
