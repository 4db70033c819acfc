/*
 * Groups a delivery request's sender contact, list of receiver contacts, payer and optional
 * package details, all mapped to JSON by Gson.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * description, packageType and packageValue are nullable but have no defaults, so callers must
 * pass them, even if only as null.
 */
data class DeliveryRequestDetailsDto(
    @SerializedName("sender") val sender: DeliveryContact,
    @SerializedName("receivers") val receivers: List<DeliveryContact>,
    @SerializedName("payer") val payer: Payer,
    @SerializedName("description") val description: String?,
    @SerializedName("packageType") val packageType: String?,
    @SerializedName("packageValue") val packageValue: String?,
) : Serializable
