/*
 * Maps the response into the model ReverseResult, copying strings directly and converting city and
 * province.
 */
package reverse

import location.model.ReverseResult

/**
 * poiName is passed through unchanged, so it stays null when the response had none.
 */
internal fun ReverseResponseDto.toReverseResult(): ReverseResult {
	return ReverseResult(
		text = this@toReverseResult.text,
		address = this@toReverseResult.address,
		approximate = this@toReverseResult.approximate,
		lastRoadName = this@toReverseResult.lastRoadName,
		city = city.toLocationNameByLanguage(),
		province = province.toLocationNameByLanguage(),
		poiName = poiName
	)
}
