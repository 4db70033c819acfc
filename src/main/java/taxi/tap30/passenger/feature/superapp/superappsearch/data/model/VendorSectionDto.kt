/*
 * Search section holding at most one vendor; title and vendor are both null when absent.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class VendorSectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("vendor") val vendor: VendorDto? = null,
)
