package partnerapp.data

import taxi.tap30.passenger.domain.entity.PartnerApp
import taxi.tap30.passenger.domain.entity.PeldaToLayout
import taxi.tap30.passenger.feature.superapp.peldato.data.PartnerAppDto
import taxi.tap30.passenger.feature.superapp.peldato.data.PeldaToLayoutDto

fun PartnerAppDto.toPartnerApp() = PartnerApp(
    id = id,
    title = title,
    imageUrl = imageUrl,
    ctaLink = ctaLink
)

/**
 * Item order and count follow the DTO, so an empty list maps to an empty layout.
 */
fun PeldaToLayoutDto.toDomain() = PeldaToLayout(
    partnerAppItems = partnerAppItems.map { it.toPartnerApp() }
)
