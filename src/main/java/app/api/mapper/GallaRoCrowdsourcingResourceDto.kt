package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.GallaRoCrowdsourcingResourceDto")
data class GallaRoCrowdsourcingResourceDto(val items: List<GallaRoCrowdsourcingItemResourceDto>) {
    companion object {
        /**
         * The mock holds one item with empty strings, not an empty list.
         */
        val mock = GallaRoCrowdsourcingResourceDto(items = listOf(GallaRoCrowdsourcingItemResourceDto.mock))
    }
}
