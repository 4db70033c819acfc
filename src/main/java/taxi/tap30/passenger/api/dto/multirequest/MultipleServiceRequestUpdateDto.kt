/*
 * Carries a batch update as the selected service keys, the batch id and an integer price step.
 */
package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

data class MultipleServiceRequestUpdateDto(
    @SerializedName("serviceKeys")
    val serviceKeys: List<String>,
    @SerializedName("batchId")
    val batchId: String,
    @SerializedName("priceStep")
    val priceStep: Int,
)
