package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import ui.list.Identifiable

@Keep
data class EpgDataModel(
	@field:c_2("dateGroup")
	val dateGroup: String?,
	@field:c_2("endAt")
	val endAt: Long?,
	@field:c_2("items")
	val items: List<EpgItem>?,
	@field:c_2("startAt")
	val startAt: Long?,
) : Identifiable {
	override val uniqueId: String get() {
		// A null dateGroup becomes the text "null", so every group without one shares the same id.
		return "$dateGroup"
	}

	@Keep
	data class EpgItem(
		@field:c_2("guideId")
		val guideId: Int?,
		@field:c_2("isArchive")
		val isArchive: Boolean?,
		@field:c_2("programDuration")
		val programDuration: Int?,
		@field:c_2("programTitle")
		val programTitle: String?,
		@field:c_2("startTime")
		val startTime: String?,
		@field:c_2("timestamp")
		val timestamp: Time?,
	) : Identifiable {
		override val uniqueId: String get() {
			// Likewise, items lacking a guideId all share the id "null".
			return "$guideId"
		}

		@Keep
		data class Time(
			@field:c_2("endAt")
			val endAt: Long?,
			@field:c_2("startAt")
			val startAt: Long?,
		)
	}
}
