/*
 * Describes one parsed search section, holding one field for each of five section shapes.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON leave their fields null, and nothing
 * limits how many are set.
 */
data class SearchSectionDto(
    @SerializedName("vendorWithProducts")
    val vendorWithProducts: VendorWithProductsSectionDto? = null,
    @SerializedName("vendors")
    val vendors: VendorListSectionDto? = null,
    @SerializedName("products")
    val products: ProductGridSectionDto? = null,
    @SerializedName("persons")
    val persons: PersonSectionDto? = null,
    @SerializedName("vendor")
    val vendor: VendorSectionDto? = null,
)
