/*
 * Converts domain sections into display models. Section.toUiModel derives the placement, an
 * estimated pixel height and a layout variant from the section's type and variant. It pairs them
 * with a content Resource, which defaults to Idle unless one is passed in. SectionData.toUiModel
 * maps a fetched payload into the matching SectionContent case, converting every item into its
 * display model.
 */
package app.promo

import superapp.banners.toBannerUiModel
import discountcenter.ui.toUiModel as toDiscountUiModel
import kotlinx.collections.immutable.toImmutableList
import promo.ui.toUiModel as toPromoUiModel
import app.resource.Idle
import app.resource.Resource
import discovery.Section
import discovery.SectionContent as SectionData
import discovery.SectionType
import taxi.tap30.passenger.feature.superapp.discovery.domain.model.SectionVariant

/**
 * Estimated height of a section, by its type and, for banners, its variant.
 */
fun sectionHeightPx(type: SectionType, variant: SectionVariant): Int = when (type) {
    // Only banner heights depend on the variant: for example, NarrowBanner gives 68, SquareBanner
    // gives 120, and the plain Default variant falls back to 148, like DefaultBanner.
    SectionType.BANNER -> when (variant) {
        is SectionVariant.BannerType.NarrowBanner,
        is SectionVariant.BannerType.NarrowSmallBanner -> 68
        is SectionVariant.BannerType.SquareBanner -> 120
        is SectionVariant.BannerType.DefaultBanner,
        is SectionVariant.Default -> 148
    }
    SectionType.PROMO -> 320
    SectionType.DISCOUNT -> 360
}

/**
 * Maps each section type one-to-one onto the BannerPlacement of the same name.
 */
fun typeToSectionKind(type: SectionType): BannerPlacement = when (type) {
    SectionType.BANNER -> BannerPlacement.Banner
    SectionType.PROMO -> BannerPlacement.Promo
    SectionType.DISCOUNT -> BannerPlacement.Discount
}

/**
 * Banner variants become shape styles, while the Default variant becomes DefaultLayoutSpec.
 */
fun toLayoutVariant(variant: SectionVariant): LayoutVariant = when (variant) {
    SectionVariant.BannerType.NarrowBanner -> LayoutVariant.ShapeStyle.NarrowShape
    SectionVariant.BannerType.NarrowSmallBanner -> LayoutVariant.ShapeStyle.NarrowSmallShape
    SectionVariant.BannerType.SquareBanner -> LayoutVariant.ShapeStyle.SquareShape
    SectionVariant.BannerType.DefaultBanner -> LayoutVariant.ShapeStyle.DefaultShape
    SectionVariant.Default -> LayoutVariant.DefaultLayoutSpec
}

fun Section.toUiModel(
    content: Resource<SectionContent> = Idle,
): SectionUiModel = SectionUiModel(
    key = key,
    type = typeToSectionKind(type),
    spec = LayoutSpec(sectionHeightPx(type, variant), toLayoutVariant(variant)),
    content = content,
)

/**
 * The mapped item lists are converted to immutable lists so they match the ImmutableList fields of
 * SectionContent.
 */
fun SectionData.toUiModel(): SectionContent = when (this) {
    is SectionData.Banner -> SectionContent.Banner(items.map { it.toBannerUiModel() }.toImmutableList())
    is SectionData.Promo -> SectionContent.Promo(section.toPromoUiModel())
    is SectionData.Discount -> SectionContent.Discount(
                items.map { it.toDiscountUiModel() }.toImmutableList()
            )
}
