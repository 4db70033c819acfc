/*
 * Renders one discovery-feed banner section from a SectionUiModel and wires its analytics to
 * DiscoveryViewModel. BannerSectionItem wraps BannerSection with spacers and binds three logging
 * callbacks that carry the section's feed position. BannerSection chooses what to draw from the
 * load state. While idle or loading it shows a shimmer sized from the LayoutSpec, on failure it
 * draws nothing, and on success it shows a carousel chosen by the shape variant. BannerLoadedView
 * logs the section view once per items list, then gives each carousel a click handler that logs
 * before opening the banner link and a view handler that looks up the promotion title by banner
 * id.
 */
package superapp.discovery.banner

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.android.ext.getTypeName
import app.banner.narrow.NarrowBannerShimmer
import app.banners.narrowsmall.NarrowSmallBannerShimmer
import app.promo.LayoutSpec
import app.promo.LayoutVariant
import app.promo.SectionContent
import app.promo.SectionUiModel
import app.view.util.openUrl
import banner.square.SquareBannerShimmer
import discovery.ui.viewmodel.DiscoveryViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import kotlinx.collections.immutable.ImmutableList as c_2
import superapp.banner.classic.DefaultBannerShimmer
import superapp.banners.Banner2 as Banner

@Composable
fun BannerSection(
    section: SectionUiModel,
    bannerSectionViewLog: (List<String>, String) -> Unit,
    bannerItemViewLog: (String, Int, String, String?) -> Unit,
    bannerItemClickLog: (String, Int, String, String?) -> Unit,
) {
    // Idle and Loading show the same variant-specific shimmer, while Failure leaves the slot
    // empty.
    when (val state = section.content) {
        is Failure -> {}
        is Idle -> Shimmer(section.spec)
        is Loading -> Shimmer(section.spec)
        is Success<SectionContent> -> {
            // A Success holding any SectionContent other than Banner returns here, so the section
            // draws nothing, as with Failure.
            val content = state.data as? SectionContent.Banner ?: return
            // A ShapeStyle variant is used as is. DefaultLayoutSpec maps to DefaultShape, matching
            // the DefaultBannerShimmer shown while it loads.
            val effectiveShape = section.spec.variant as? LayoutVariant.ShapeStyle
                ?: if (section.spec.variant == LayoutVariant.DefaultLayoutSpec) LayoutVariant.ShapeStyle.DefaultShape else null
            // layout is a bare Modifier, so the loaded carousels get no outer padding of their
            // own; only the Square branch adds fillMaxWidth to it.
            BannerLoadedView(
                items = content.items,
                shape = effectiveShape,
                layout = Modifier,
                spec = section.spec,
                sectionViewLog = bannerSectionViewLog,
                itemViewLog = bannerItemViewLog,
                itemClickLog = bannerItemClickLog,
            )
        }
    }
}

/**
 * Places one banner section in the feed: a leading gap of the caller's spacing, then the section,
 * then a fixed 8 dp gap. sectionPosition is captured by every logging lambda and sent as rank, so
 * each event from this section carries its position in the feed.
 */
@Composable
internal fun BannerSectionItem(
    section: SectionUiModel,
    spacing: Dp,
    sectionPosition: Int,
    discoveryViewModel: DiscoveryViewModel,
) {
    Column {
        Spacer(Modifier.size(spacing))
        BannerSection(
            section = section,
            bannerSectionViewLog = { ids: List<String>, variant: String ->
                logSectionView(
                    discoveryViewModel = discoveryViewModel,
                    section = section,
                    sectionPosition = sectionPosition,
                    ids = ids,
                    variant = variant
                )
            },
            bannerItemViewLog = { id: String, position: Int, variant: String, promoTitle: String? ->
                logBannerItemView(
                    discoveryViewModel = discoveryViewModel,
                    sectionPosition = sectionPosition,
                    id = id,
                    position = position,
                    variant = variant,
                    promoTitle = promoTitle
                )
            },
            bannerItemClickLog = { id: String, position: Int, variant: String, promoTitle: String? ->
                logBannerItemClick(
                    discoveryViewModel = discoveryViewModel,
                    sectionPosition = sectionPosition,
                    id = id,
                    position = position,
                    variant = variant,
                    promoTitle = promoTitle
                )
            },
        )

        // The trailing 8 dp is added even when BannerSection draws nothing (Failure or a null
        // variant), so an empty section still takes spacing plus 8 dp.
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * The section key becomes sectionId, the shape type name arrives as variant and is sent as title,
 * and the feed position is sent as rank.
 */
private fun logSectionView(
    discoveryViewModel: DiscoveryViewModel,
    section: SectionUiModel,
    sectionPosition: Int,
    ids: List<String>,
    variant: String
) {
    discoveryViewModel.bannerDiscoverySectionViewLog(
        ids = ids,
        sectionId = section.key,
        title = variant,
        rank = sectionPosition
    )
}

/**
 * Fixes type to "discovery_banner" and sends the section's feed position as rank and the banner's
 * carousel index as position; for example, index 1 in a section at sectionPosition 4 logs rank 4,
 * position 1.
 */
private fun logBannerItemView(
    discoveryViewModel: DiscoveryViewModel,
    sectionPosition: Int,
    id: String,
    position: Int,
    variant: String,
    promoTitle: String?
) {
    discoveryViewModel.bannerDiscoveryItemViewLog(
        id = id,
        variant = variant,
        type = "discovery_banner",
        rank = sectionPosition,
        position = position,
        title = promoTitle
    )
}

/**
 * Same field mapping as logBannerItemView, sent to the click method instead of the view method.
 */
private fun logBannerItemClick(
    discoveryViewModel: DiscoveryViewModel,
    sectionPosition: Int,
    id: String,
    position: Int,
    variant: String,
    promoTitle: String?
) {
    discoveryViewModel.bannerDiscoveryItemClickLog(
        id = id,
        variant = variant,
        type = "discovery_banner",
        rank = sectionPosition,
        position = position,
        title = promoTitle
    )
}

/**
 * Draws a placeholder for the spec's variant, padded 16 dp horizontally and filling the width.
 * DefaultLayoutSpec reuses DefaultBannerShimmer, the same one as DefaultShape, which matches
 * BannerSection mapping it to DefaultShape once loaded.
 */
@Composable
private fun Shimmer(spec: LayoutSpec) {
    // Высота шиммера берётся из spec.estimatedHeightPx
    val shimmerModifier = Modifier
        .padding(horizontal = 16.dp)
        .height(spec.estimatedHeightPx.dp)
        .fillMaxWidth()

    when (spec.variant) {
        LayoutVariant.ShapeStyle.DefaultShape -> DefaultBannerShimmer(
            modifier = shimmerModifier,
        )

        LayoutVariant.ShapeStyle.NarrowShape -> NarrowBannerShimmer(
            modifier = shimmerModifier,
        )

        LayoutVariant.ShapeStyle.NarrowSmallShape -> NarrowSmallBannerShimmer(
            modifier = shimmerModifier,
        )

        // A missing variant shows no placeholder, and BannerSection then passes a null shape too,
        // so the section stays empty in every state.
        null -> {}

        LayoutVariant.DefaultLayoutSpec -> DefaultBannerShimmer(
            modifier = shimmerModifier,
        )

        LayoutVariant.ShapeStyle.SquareShape -> SquareBannerShimmer(
            modifier = shimmerModifier,
        )
    }
}

/**
 * Renders the loaded banners with the carousel for the resolved shape, or falls back to the
 * shimmer when the list is empty. Each carousel gets a click handler that logs and opens the link,
 * and a view handler that logs by banner id.
 */
@Composable
private fun BannerLoadedView(
    items: c_2<Banner>,
    shape: LayoutVariant.ShapeStyle?,
    layout: Modifier,
    spec: LayoutSpec,
    sectionViewLog: (List<String>, String) -> Unit,
    itemViewLog: (String, Int, String, String?) -> Unit,
    itemClickLog: (String, Int, String, String?) -> Unit,
) {
    // Read during composition because LocalContext is only readable there; the click lambdas
    // capture this Context so they can open links later.
    val context = LocalContext.current
    // Keyed on items, so the section view is logged when this view enters composition and again
    // only when a different list arrives, not on every recomposition. It fires even when items is
    // empty and a shimmer is shown, and when shape is null and nothing is drawn; in that null case
    // toString makes the variant the text "null".
    LaunchedEffect(items) {
        sectionViewLog(items.map { it.id }, shape?.getTypeName().toString())
    }

    when (shape) {
        LayoutVariant.ShapeStyle.DefaultShape -> {
            if (items.isNotEmpty()) {
                CarouselClassicRender(
                    modifier = layout,
                    banners = items,
                    itemClick = { banner, index ->
                        openBannerLinkClassic(
                            onItemClick = itemClickLog,
                            shape = shape,
                            context = context,
                            banner = banner,
                            index = index
                        )
                    },
                    bannerItemViewLog = { banner, index ->
                        logClassicItem(
                            items = items,
                            itemViewLog = itemViewLog,
                            shape = shape,
                            bannerId = banner,
                            index = index
                        )
                    },
                )
            } else {
                // An empty Success falls back to Shimmer(spec), which goes by spec.variant rather
                // than shape; for DefaultLayoutSpec both lead to the default shimmer.
                Shimmer(spec)
            }
        }

        LayoutVariant.ShapeStyle.NarrowShape -> {
            if (items.isNotEmpty()) {
                // The narrow carousel is given no modifier, so layout is not applied here, unlike
                // the other three branches.
                CarouselNarrowRender(
                    banners = items,
                    itemClick = { banner, index ->
                        openBannerLinkCarousel(
                            onItemClick = itemClickLog,
                            shape = shape,
                            context = context,
                            banner = banner,
                            index = index
                        )
                    },
                    bannerItemViewLog = { bannerId, index ->
                        logNarrowItem(
                            items = items,
                            itemViewLog = itemViewLog,
                            shape = shape,
                            bannerId = bannerId,
                            index = index
                        )
                    },
                )
            } else {
                Shimmer(spec)
            }
        }

        LayoutVariant.ShapeStyle.NarrowSmallShape -> {
            if (items.isNotEmpty()) {
                CarouselNarrowSmallRender(
                    modifier = layout,
                    banners = items,
                    itemClick = { banner, index ->
                        openBannerLinkNarrowSmall(
                            onItemClick = itemClickLog,
                            shape = shape,
                            context = context,
                            banner = banner,
                            index = index
                        )
                    },
                    bannerItemViewLog = { banner, index ->
                        logNarrowSmallItem(
                            items = items,
                            itemViewLog = itemViewLog,
                            shape = shape,
                            bannerId = banner,
                            index = index
                        )
                    },
                )
            } else {
                Shimmer(spec)
            }
        }

        LayoutVariant.ShapeStyle.SquareShape -> {
            if (items.isNotEmpty()) {
                // Only the square carousel is stretched to the full width.
                CarouselSquareRender(
                    modifier = layout.fillMaxWidth(),
                    banners = items,
                    itemClick = { banner, index ->
                        openBannerLinkSquare(
                            onItemClick = itemClickLog,
                            shape = shape,
                            context = context,
                            banner = banner,
                            index = index
                        )
                    },
                    bannerItemViewLog = { banner, index ->
                        logSquareItem(
                            items = items,
                            itemViewLog = itemViewLog,
                            shape = shape,
                            bannerId = banner,
                            index = index
                        )
                    },
                )
            } else {
                Shimmer(spec)
            }
        }

        // A null shape draws nothing, though the section view above has already been logged.
        null -> {}
    }
}

/**
 * The four per-shape item loggers share one body and each delegates to reportBannerItemLog. Their
 * shape is non-null because every caller sits inside its own shape branch.
 */
private fun logNarrowSmallItem(
    items: c_2<Banner>,
    itemViewLog: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    bannerId: String,
    index: Int,
) {
    reportBannerItemLog(items, itemViewLog, shape, bannerId, index)
}

private fun logNarrowItem(
    items: c_2<Banner>,
    itemViewLog: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    bannerId: String,
    index: Int,
) {
    reportBannerItemLog(items, itemViewLog, shape, bannerId, index)
}

private fun logClassicItem(
    items: c_2<Banner>,
    itemViewLog: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    bannerId: String,
    index: Int,
) {
    reportBannerItemLog(items, itemViewLog, shape, bannerId, index)
}

private fun logSquareItem(
    items: c_2<Banner>,
    itemViewLog: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    bannerId: String,
    index: Int,
) {
    reportBannerItemLog(items, itemViewLog, shape, bannerId, index)
}

/**
 * Looks the id up in items to get the promotion title, because the carousels report views by id.
 * find returns the first match, so with duplicate ids the first banner's title is used. An unknown
 * id gives a null title, but the view is still logged: with ids a and b, bannerId c at index 2
 * logs (c, 2, type name, null).
 */
private fun reportBannerItemLog(
    items: c_2<Banner>,
    itemViewLog: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle?,
    bannerId: String,
    index: Int,
) {
    val banner = items.find { it.id == bannerId }
    val promoTitle = banner?.promotionTitle()

    // A null shape would log an empty type name; every caller in this file passes a non-null one.
    itemViewLog(bannerId, index, shape?.getTypeName() ?: "", promoTitle)
}

/**
 * The click is logged first, so the event is recorded before openUrl runs. A banner with a null
 * link is still logged but opens nothing. The narrow carousel uses this handler.
 */
private fun openBannerLinkCarousel(
    onItemClick: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    context: Context,
    banner: Banner,
    index: Int,
) {
    onItemClick(banner.id, index, shape.getTypeName(), banner.promotionTitle())

    banner.link?.let { link ->
        openUrl(
            context = context,
            url = link,
        )
    }
}

/**
 * Same body as openBannerLinkCarousel, used by the narrow-small carousel.
 */
private fun openBannerLinkNarrowSmall(
    onItemClick: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    context: Context,
    banner: Banner,
    index: Int,
) {
    onItemClick(banner.id, index, shape.getTypeName(), banner.promotionTitle())

    banner.link?.let { link ->
        openUrl(
            context = context,
            url = link,
        )
    }
}

/**
 * Same body as openBannerLinkCarousel, used by the square carousel.
 */
private fun openBannerLinkSquare(
    onItemClick: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    context: Context,
    banner: Banner,
    index: Int,
) {
    onItemClick(banner.id, index, shape.getTypeName(), banner.promotionTitle())

    banner.link?.let { link ->
        openUrl(
            context = context,
            url = link,
        )
    }
}

/**
 * Same body as openBannerLinkCarousel, used by the classic carousel for DefaultShape.
 */
private fun openBannerLinkClassic(
    onItemClick: (String, Int, String, String?) -> Unit,
    shape: LayoutVariant.ShapeStyle,
    context: Context,
    banner: Banner,
    index: Int,
) {
    onItemClick(banner.id, index, shape.getTypeName(), banner.promotionTitle())

    banner.link?.let { link ->
        openUrl(
            context = context,
            url = link,
        )
    }
}
