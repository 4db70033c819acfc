package app.discovery.usecase

import app.banner2.BannerPlacement
import discovery.SectionType
import discovery.mapper.toBannerArea
import repository.DiscoveryRepository

/**
 * The banner placements that the current discovery layout shows, in layout order. Sections whose
 * key names no known placement are skipped; with no layout yet the list is empty.
 */
class GetBannerSectionsUseCase(
    private val discoveryRepository: DiscoveryRepository,
) {
    fun execute(): List<BannerPlacement> =
        discoveryRepository.getLayout().value?.sections.orEmpty()
            .filter { it.type == SectionType.BANNER }
            .mapNotNull { it.key.toBannerArea() }
            .distinct()
}
