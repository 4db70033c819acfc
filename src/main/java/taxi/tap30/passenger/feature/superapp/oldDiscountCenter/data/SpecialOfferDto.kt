/*
 * Describes a highlighted offer attached to a discount, read from JSON through Gson key names,
 * with expirationDate kept as an optional raw string.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data

import com.google.gson.annotations.SerializedName

data class SpecialOfferDto(

	@SerializedName("enabled")
	val enabled: Boolean,

	@SerializedName("title")
	val title: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("expirationDate")
	val expirationDate: String?,

	@SerializedName("variant")
	val variant: VariantDto,

	@SerializedName("priority")
	val priority: Int,

	){
	/**
	 * Holds one prebuilt sample, enabled and using the FLAME variant, which getFixture returns on
	 * every call and which DiscountDto's sample nests.
	 */
	companion object{
		// Shared sample instance, created once
		private val fixture = SpecialOfferDto(
			enabled = true,
			title = "آفر ویژه",
			description = "فقط تا پایان هفته",
			expirationDate = "1723891200",
			variant = VariantDto.FLAME,
			priority = 99
		)

		fun getFixture() = fixture
	}
}
