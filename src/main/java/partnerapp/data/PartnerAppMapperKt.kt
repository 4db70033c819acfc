/*
 * Converts partner-app transfer objects into domain entities field by field; the layout mapper
 * converts every item with toPartnerApp and keeps their order.
 */
package partnerapp.data

import taxi.tap30.passenger.domain.entity.PartnerApp
import taxi.tap30.passenger.domain.entity.PartnerAppsLayout
import taxi.tap30.passenger.feature.superapp.partnerapps.data.PartnerAppDto
import taxi.tap30.passenger.feature.superapp.partnerapps.data.PartnerAppsLayoutDto

fun PartnerAppDto.toPartnerApp() = PartnerApp(
    id = id,
    title = title,
    imageUrl = imageUrl,
    ctaLink = ctaLink
)

fun PartnerAppsLayoutDto.toDomain() = PartnerAppsLayout(
    partnerAppItems = partnerAppItems.map { it.toPartnerApp() }
)
