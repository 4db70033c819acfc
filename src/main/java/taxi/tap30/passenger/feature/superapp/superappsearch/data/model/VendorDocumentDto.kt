/*
 * Holds one vendor search document parsed by Gson from the JSON keys id, category, type and store;
 * only store is non-nullable.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class VendorDocumentDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("store") val store: StoreDto,

)
