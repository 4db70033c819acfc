package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Payer

/**
 * Payer is a domain entity, so its own fields form the request body.
 */
data class UpdatePayerSelectionRequestDTO(
    @SerializedName("payer")
    val payer: Payer
)
