package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.InRideCrowdsourcingResourceDto")
data class InRideCrowdsourcingResourceDto(val items: List<InRideCrowdsourcingItemResourceDto>) {
    companion object {
        /**
         * The mock holds one item with empty strings, not an empty list.
         */
        val mock = InRideCrowdsourcingResourceDto(items = listOf(InRideCrowdsourcingItemResourceDto.mock))
    }
}
