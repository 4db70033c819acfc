/*
 * Defines the serializable reverse-lookup response plus a fixed sample instance.
 */
package reverse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields except poiName must be present when decoding; an absent poiName decodes as null.
 */
@Serializable
@SerialName("app.bellaza.search.data.api.model.reverse.ReverseResponseDto")
data class ReverseResponseDto(
	val text: String,
	val address: String,
	val approximate: String,
	val lastRoadName: String,
	val city: LocationNameByLanguageDto,
	val province: LocationNameByLanguageDto,
	val poiName: String? = null,
) {
	companion object {
		/**
		 * The sample leaves poiName at its null default.
		 */
		val mock = ReverseResponseDto(
			text = "",
			address = "",
			approximate = "",
			lastRoadName = "",
			city = LocationNameByLanguageDto.mock,
			province = LocationNameByLanguageDto.mock,
		)
	}
}
