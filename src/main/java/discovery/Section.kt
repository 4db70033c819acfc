/*
 * Identifies one section by a string key, together with its SectionType and SectionVariant.
 */
package discovery

import taxi.tap30.passenger.feature.superapp.discovery.domain.model.SectionVariant

data class Section(
    val key: String,
    val type: SectionType,
    val variant: SectionVariant
)
