/*
 * Maps a store's JSON object through Gson, each property keyed by its SerializedName.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and name must be given; the six other properties default to null, so readers must handle
 * their absence.
 */
data class StoreDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("deliveryEta") val deliveryEta: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("isOpen") val isOpen: Boolean? = null
)
