/*
 * Describes the payment contract JSON that Gson reads, with nested provider display details. A key
 * with an alternate name accepts either its camelCase or its snake_case spelling. The mapper in
 * ContractDtoKt turns this payload into the domain Contract.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Nullable fields may be missing from the payload. Gson fills properties reflectively, so a
 * non-null property such as provider can still come out null when its key is absent.
 */
data class ContractDto(
	@SerializedName(alternate = ["due_date"], value = "dueDate") val dueDate: TimeEpoch?,
	@SerializedName("provider")  val provider: String,
	@SerializedName("threshold") val threshold: Long?,
	@SerializedName("recharge")  val recharge: RechargeDto,
	@SerializedName("balance")   val balance: Long?,
	@SerializedName("debt")      val debt: Long?,
	@SerializedName("penalty")   val penalty: BnplPenaltyDto?,
	@SerializedName(alternate = ["provider_details"], value = "providerDetails") val providerDetails: DetailsDto,
	@SerializedName("settlementEnabled")  val settlementEnabled: Boolean?,
	@SerializedName(alternate = ["can_switch_provider"], value = "canSwitchProvider") val canSwitch: Boolean?,
	@SerializedName(alternate = ["provider_health"], value = "providerHealth")  val providerHealth: ProviderHealthDto? = null
) {
	data class DetailsDto(
		@SerializedName("title")         val title: String,
		@SerializedName(alternate = ["title_fa"], value = "titleFa") val titleFa: String,
		@SerializedName("description")   val description: String,
		@SerializedName(alternate = ["icon_url"], value = "iconUrl")   val iconUrl: String,
		@SerializedName(alternate = ["overlay_icon"], value = "overlayIcon") val overlayIcon: String?,
		@SerializedName(alternate = ["profile_card_icon"], value = "profileCardIcon") val profileCardIcon: String? = null
	)
}
