package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are non-null, so decoding fails if any is missing or null.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.InRideCrowdsourcingItemResourceDto")
data class InRideCrowdsourcingItemResourceDto(val id: String, val title: String, val icon: String) {
    companion object {
        val mock = InRideCrowdsourcingItemResourceDto(id = "", title = "", icon = "")
    }
}
