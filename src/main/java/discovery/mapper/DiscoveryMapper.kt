/*
 * Maps the discovery layout DTO into domain sections, and the banners payload into a map keyed by
 * placement. Each section's raw type string picks its SectionType constant and, only for "BANNER",
 * a banner-specific variant. Placement names are matched exactly against BannerPlacement entries,
 * and unknown names are dropped together with their banners.
 */
package discovery.mapper

import app.banner2.BannerPlacement
import discovery.DiscoveryLayout
import discovery.Section
import discovery.SectionType
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannerDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannersDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.DiscoveryLayoutDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.SectionDto
import taxi.tap30.passenger.feature.superapp.discovery.data.model.SectionVariantDto
import taxi.tap30.passenger.feature.superapp.discovery.domain.model.SectionVariant

/**
 * Sections keep their server order, and a failure in any one section fails the whole layout.
 */
internal fun DiscoveryLayoutDto.toDomain(): DiscoveryLayout {
    return DiscoveryLayout(
        sections = sections.map { it.toDomain() }
    )
}

/**
 * SectionType.valueOf throws IllegalArgumentException when the type string matches no constant
 * name exactly, so an unknown type aborts mapping rather than being skipped.
 */
internal fun SectionDto.toDomain(): Section {
    return Section(
        key = key,
        type = SectionType.valueOf(type),
        variant = variant.toSectionVariant(type),
    )
}

// Only banner sections carry a banner variant; a missing variant falls back to the default banner.
private fun SectionVariantDto?.toSectionVariant(type: String): SectionVariant {
    if (type == "BANNER") {
        return when (this) {
            SectionVariantDto.NARROW -> SectionVariant.BannerType.NarrowBanner
            SectionVariantDto.SQUARE -> SectionVariant.BannerType.SquareBanner
            SectionVariantDto.NARROW_SMALL -> SectionVariant.BannerType.NarrowSmallBanner
            SectionVariantDto.DEFAULT, null -> SectionVariant.BannerType.DefaultBanner
        }
    }
    // Any non-banner type ignores the variant it was sent, so a NARROW variant on such a section
    // still yields Default.
    return SectionVariant.Default
}


/**
 * Matching is case-sensitive on the enum name; for example, a lowercase area name finds nothing
 * and returns null.
 */
internal fun String.toBannerArea(): BannerPlacement? {
    return BannerPlacement.entries.find { it.name == this }
}

internal fun BannersDto.toBanners(): Map<BannerPlacement, List<Banner>> {
    // Unmatched areas become null and are removed by mapNotNull, and toMap keeps the last list if
    // a placement repeats.
    return data.mapNotNull { (area, wrapper) ->
        area.toBannerArea()?.let { it to wrapper.banners.map(BannerDto::toBanner) }
    }.toMap()
}
