/*
 * Serializable wrapper around one in-ride crowdsourcing DTO held in gallaRo; its mock reuses that
 * inner DTO's mock.
 */
package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.CrowdsourcingResourceDto")
data class CrowdsourcingResourceDto(val gallaRo: InRideCrowdsourcingResourceDto) {
    companion object {
        val mock = CrowdsourcingResourceDto(gallaRo = InRideCrowdsourcingResourceDto.mock)
    }
}
