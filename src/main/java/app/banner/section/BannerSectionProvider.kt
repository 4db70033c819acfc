package app.banner.section

import app.banner2.BannerRepository
import app.discovery.usecase.GetBannerSectionsUseCase

/**
 * The banner sections of the home layout: the placements that the current layout shows, in layout
 * order, and the banners of each placement.
 */
class BannerSectionProvider(
    private val getBannerSectionsUseCase: GetBannerSectionsUseCase,
    private val bannerRepository: BannerRepository,
)
