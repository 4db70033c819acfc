/*
 * Serializable transfer shape for a privacy policy as a list of sections, with a mock that holds
 * none.
 */
package app.api.mapper

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicyDto(
    val sections: List<PolicySectionDto>
) {
    companion object {
        val mock = PrivacyPolicyDto(sections = emptyList())
    }
}
