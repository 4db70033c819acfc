/*
 * Describes a payment provider entry as Gson reads it. Its badge and moreActions stay null when
 * their keys are absent.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ContractSettingsProviderDto(
	@SerializedName("id")
	val id: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("icon")
	val icon: String,

	@SerializedName("badge")
	val badge: ProviderBadgeDto? = null,

	@SerializedName("moreActions")
	val moreActions: List<ProviderMoreActionDto>? = null,
)
