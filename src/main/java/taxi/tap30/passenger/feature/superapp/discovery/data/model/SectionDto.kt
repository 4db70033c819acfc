/*
 * Gson model of one section, holding its key, its type string and a variant that may be absent.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class SectionDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("variant")
    val variant: SectionVariantDto?
)
