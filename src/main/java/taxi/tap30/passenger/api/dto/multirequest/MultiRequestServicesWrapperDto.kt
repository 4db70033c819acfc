/*
 * Bundles multi-request options, their display texts and optional flexible-price step data into
 * one Gson-mapped response.
 */
package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * flexData may be null, so callers must handle responses without flexible price steps.
 */
data class MultiRequestServicesWrapperDto(
    @SerializedName("options")
    val options: List<MultiRequestServiceDto>,
    @SerializedName("texts")
    val texts: MultiRequestServicesTextsDto,
    @SerializedName("flexData")
    val flexData: MultiRequestFlexDataDto? = null,
)
