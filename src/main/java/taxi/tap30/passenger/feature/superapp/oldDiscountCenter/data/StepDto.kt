/*
 * Maps one JSON step whose property stepState reads the key "state", so renaming the property
 * leaves the wire format unchanged.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data

import com.google.gson.annotations.SerializedName

data class StepDto(
	@SerializedName("title")
	val title: String,
	@SerializedName("description")
	val description: String,
	@SerializedName("state")
	val stepState: StepStateDto
)
