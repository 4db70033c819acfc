/*
 * Loads content for a batch of discovery sections and picks the loading path from the first
 * section's type. Promotion batches are fetched in one call and matched to their sections by
 * placement key. Banner and discount requests must hold exactly one section and go through a
 * shared single-section wrapper. Invalid batches come back as failed Results.
 */
package app.discovery.usecase

import app.banner2.BannerRepository
import app.config4.GetAppConfigUseCase
import discovery.Section
import discovery.SectionContent
import discovery.SectionType
import discovery.mapper.toBannerArea
import feature.promo.domain.PromoModel
import java.util.concurrent.CancellationException
import taxi.tap30.passenger.domain.entity.AppConfig

class LoadDiscoverySectionsUseCase(
    private val bannersRepository: BannerRepository,
    private val promotionsDiscoveryUseCase: PromotionsDiscoveryUseCase,
    private val discoveryDiscountsUseCase: DiscoveryDiscountsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) {

    /**
     * An empty list fails at once, because the loading path is chosen from the first section.
     */
    suspend fun execute(sections: List<Section>): Result<Map<Section, SectionContent>> {
        if (sections.isEmpty()) {
            return Result.failure(IllegalArgumentException("At least one section is required"))
        }

        // Only the first section decides the path. Mixed promotion batches are rejected in
        // loadPromotions, and the banner and discount paths rely on the one-section size check.
        return when (sections.first().type) {
            SectionType.PROMO -> loadPromotions(sections)
            SectionType.BANNER -> sections.loadSingleSection(::loadBanner)
            SectionType.DISCOUNT -> sections.loadSingleSection { loadDiscounts() }
        }
    }

    private suspend fun loadPromotions(sections: List<Section>): Result<Map<Section, SectionContent>> {
        if (sections.any { it.type != SectionType.PROMO }) {
            return Result.failure(IllegalArgumentException("Promotion batches can only contain promotion sections"))
        }

        // mapCatching turns the thrown missing-placement error into a failed Result. If two
        // promotions share a placement key, associateBy keeps the last one. For example, sections
        // A and B with a promotion only for A give a failure naming B.
        return promotionsDiscoveryUseCase.execute(sections.map(Section::key)).mapCatching { promotions ->
            val promotionsByPlacement = promotions.associateBy(PromoModel::placementKey)
            sections.associateWith { section ->
                val promotion = promotionsByPlacement[section.key]
                    ?: throw IllegalArgumentException("Promotion section is missing for placement ${section.key}")
                SectionContent.Promo(promotion)
            }
        }
    }

    private suspend fun loadBanner(section: Section): Result<SectionContent> {
        return try {
            val bannerArea =
                requireNotNull(section.key.toBannerArea()) { "Required value was null." }
            val banners = bannersRepository.getDiscoveryBanners(bannerArea)
            Result.success(SectionContent.Banner(banners))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun loadDiscounts(): Result<SectionContent> {
        val appConfig: AppConfig? = getAppConfigUseCase.execute().value
        // A null config or a missing flag counts as disabled. That case returns an empty Discount
        // list without calling the discounts use case.
        val isDiscountEnabled = appConfig?.superAppClientDiscovery?.enable == true
        if (!isDiscountEnabled) {
            return Result.success(SectionContent.Discount(emptyList()))
        }

        return discoveryDiscountsUseCase.load().map(SectionContent::Discount)
    }

    private suspend fun List<Section>.loadSingleSection(
        loader: suspend (Section) -> Result<SectionContent>
    ): Result<Map<Section, SectionContent>> {
        if (size != 1) {
            return Result.failure(IllegalArgumentException("Banner and discount requests must contain one section"))
        }
        val section = single()
        // A loader failure passes through unchanged. A success becomes a one-entry map keyed by
        // the section.
        return loader(section).map { content -> mapOf(section to content) }
    }
}
