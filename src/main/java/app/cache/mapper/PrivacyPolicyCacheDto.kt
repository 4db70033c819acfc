/*
 * Holds a privacy policy's sections in a serializable form for caching; the mock has no sections.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyPolicyCacheDto(
    val sections: List<PolicySectionCacheDto>,
) {
    companion object {
        val mock = PrivacyPolicyCacheDto(
            sections = emptyList(),
        )
    }
}
