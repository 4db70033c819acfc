/*
 * Holds one discount entry as read from JSON, with each property tied to its key through Gson's
 * SerializedName. Type, status, the optional special offer and the optional steps are nested DTOs,
 * and couponCode and steps default to null when the class is built directly in Kotlin.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data

import com.google.gson.annotations.SerializedName

data class DiscountDto(

	@SerializedName("categoryKeys")
	val categoryKeys: List<String>,

	@SerializedName("type")
	val type: DiscountTypeDto,

	@SerializedName("title")
	val title: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("ventureDescription")
	val ventureDescription: String?,

	@SerializedName("seen")
	val seen: Boolean,

	@SerializedName("status")
	val status: DiscountStatusDto,

	@SerializedName("subCategory")
	val subCategory: String?,

	@SerializedName("id")
	val id: String?,

	@SerializedName("image")
	val image: String,

	@SerializedName("couponCode")
	val couponCode: String? = null,

	@SerializedName("steps")
	val steps: List<StepDto>? = null,

	@SerializedName("ctaLink")
	val ctaLink: String?,

	@SerializedName("specialOffer")
	val specialOffer: SpecialOfferDto?,

	@SerializedName("priority")
	val priority: Int?,

	) {
	/**
	 * The sample is built once when the companion is first used, and it embeds SpecialOfferDto's
	 * own shared sample, so both fixtures hand out the same nested object.
	 */
	companion object {
		// Shared sample instance, created once
		private val fixture = DiscountDto(
			categoryKeys = listOf("all"),
			type = DiscountTypeDto.Reward,
			title = "تایتل تخفیف",
			description = "توضیحات تخفیف طولانی تر بشع که اینجاست",
			ventureDescription = "توضیح ونچر",
			seen = false,
			status = DiscountStatusDto.Available,
			subCategory = "غذای خوشمزه",
			id = "408f",
			image = "image",
			couponCode = "4RCOE",
			ctaLink = "www.google.com",
			priority = 1,
			specialOffer = SpecialOfferDto.getFixture(),
			steps = null
		)

		/**
		 * Every call returns the same instance, so build variations with copy() instead of
		 * constructing a new one.
		 */
		fun getFixture() = fixture
	}
}
