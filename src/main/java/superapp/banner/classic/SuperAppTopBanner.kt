/*
 * Renders the fixed-height top banner area of the super-app screen: a snapping horizontal carousel
 * of banners with a page indicator, a built-in default banner, or a shimmer placeholder.
 * SuperAppTopBannerContent picks one from a Resource: a non-empty Success goes to the carousel, an
 * empty Success or a Failure to the default banner, and anything else to the shimmer. The
 * caller-owned LazyListState is shared by the carousel, the two scroll observers and the
 * indicator, so all of them read the same scroll position.
 */
package superapp.banner.classic

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ImageBanner
import app.banner.TopFullWithTextBanner
import app.events.SingleEventFlow
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import ride.notification.BannerText
import app.theme2.GalrotixTheme
import compose.extension.HorizontalScrollPriority
import kotlinx.collections.immutable.ImmutableList
import superapp.banners.Banner2
import superapp.banners.ObserveListScrollChange
import superapp.banners.ObserveListScrollFlow
import taxi.tap30.passenger.feature.superapp.R
import unnamed.Shimmer

/**
 * Shared by the carousel container and the shimmer, so swapping the placeholder for real content
 * keeps the same vertical space.
 */
const val TOP_BANNER_VISIBILITY_HEIGHT = 128

/**
 * Needs a non-empty list; SuperAppTopBannerContent routes empty lists elsewhere, and the indicator
 * logic assumes indices that match the list.
 */
@Composable
fun SuperAppTopBanner(
    banners: ImmutableList<Banner2>,
    listState: LazyListState,
    listScrollFlow: SingleEventFlow<Unit>,
    listScrollingChanged: (Boolean) -> Unit,
    listScrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
    onBannerClick: (Banner2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both observers get the same listState and banners that the LazyRow draws, so their callbacks
    // and scroll handling refer to the items on screen.
    ObserveListScrollChange(listState, banners, listScrollingChanged, listScrolledTo)
    ObserveListScrollFlow(listScrollFlow, listState, banners)

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(TOP_BANNER_VISIBILITY_HEIGHT.dp),
    ) {
        val horizontalPadding = GalrotixTheme.paddings.padding16
        // Each card is the container width minus the row's horizontal padding on both sides, so
        // exactly one card fills the view, for example 360dp - 2 × 16dp = 328dp; keying remember
        // on both inputs recomputes it when the width changes.
        val contentWidth = remember(maxWidth, horizontalPadding) { maxWidth - horizontalPadding * 2 }

        HorizontalScrollPriority(modifier = Modifier.fillMaxWidth()) {
            // Banner ids may repeat, so the index is appended to keep every key unique, because
            // LazyRow rejects duplicate keys. Using the class as the content type lets text and image
            // banners reuse only their own kind of composition.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
                flingBehavior = rememberSnapFlingBehavior(listState),
                content = {
                    items(
                        count = banners.size,
                        key = { index -> "${banners[index].id}-$index" },
                        contentType = { index -> banners[index]::class },
                    ) { index ->
                        val banner = banners[index]
                        // This local shadows the modifier parameter: each card gets only the fixed
                        // width, while the caller's modifier stays on the outer
                        // BoxWithConstraints.
                        val modifier = Modifier.width(contentWidth)

                        // Text banners use the full text layout; image-only banners are clipped to
                        // rounded corners and given the same 128dp height as the container.
                        when (banner) {
                            is Banner2.TextBanner -> TopFullWithTextBanner(
                                banner = banner,
                                modifier = modifier,
                                onClick = { onBannerClick(banner) },
                            )

                            is Banner2.ImageOnlyBanner -> ImageBanner(
                                banner = banner,
                                modifier = modifier.clip(GalrotixTheme.shapes.round20),
                                height = 128.dp,
                                onClick = { onBannerClick(banner) },
                            )
                        }
                    }
                },
            )
        }
        // The indicator is skipped for a single banner, where one dot would carry no information.
        if (banners.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = GalrotixTheme.paddings.padding6)
                    .background(
                        color = Color.White.copy(alpha = 0.16f),
                        shape = GalrotixTheme.shapes.pill,
                    )
                    .padding(GalrotixTheme.paddings.padding4),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One dot per banner; the dot at firstVisibleItemIndex grows from 4dp to 10dp and
                // turns fully opaque. Reading that index during composition redraws the dots as
                // scrolling moves a new card to the front, which snapping keeps in line with the
                // visible card.
                banners.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .width(if (index == listState.firstVisibleItemIndex) 10.dp else 4.dp)
                            .height(4.dp)
                            .background(
                                color = if (index == listState.firstVisibleItemIndex) Color.White else Color.White.copy(
                                    alpha = 0.32f,
                                ),
                                shape = GalrotixTheme.shapes.pill,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Maps the loading state of the banner list to one of the three presentations, all given the
 * caller's modifier.
 */
@Composable
fun SuperAppTopBannerContent(
    banners: Resource<ImmutableList<Banner2>>,
    listState: LazyListState,
    listScrollFlow: SingleEventFlow<Unit>,
    listScrollingChanged: (Boolean) -> Unit,
    listScrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
    onBannerClick: (Banner2) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (banners) {
        is Success -> {
            // An empty success shows the default banner, so the area is never an empty carousel.
            if (banners.data.isNotEmpty()) {
                SuperAppTopBanner(
                    banners = banners.data,
                    listState = listState,
                    listScrollFlow = listScrollFlow,
                    listScrollingChanged = listScrollingChanged,
                    listScrolledTo = listScrolledTo,
                    onBannerClick = onBannerClick,
                    modifier = modifier,
                )
            } else {
                DefaultSuperAppTopBanner(modifier = modifier)
            }
        }

        is Failure -> DefaultSuperAppTopBanner(modifier = modifier)
        else -> {
            // Any state that is neither Success nor Failure shows the placeholder.
            SuperAppTopBannerShimmer(modifier = modifier)
        }
    }
}

@Composable
fun SuperAppTopBannerShimmer(
    modifier: Modifier = Modifier,
) {
    // Uses the same horizontal inset and height as a carousel card, so the shimmer outline lines
    // up with the content that replaces it.
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .height(TOP_BANNER_VISIBILITY_HEIGHT.dp),
        shape = GalrotixTheme.shapes.round20,
        shimmerWidth = 150.dp,
        backgroundColor = GalrotixTheme.colors.surface.disable,
        highlight = GalrotixTheme.colors.surface.tertiary,
    )
}

/**
 * Shows one fixed text banner built from string resources, used when there is nothing to list or
 * loading failed.
 */
@Composable
private fun DefaultSuperAppTopBanner(modifier: Modifier = Modifier) {
    val defaultBannerTitle = stringResource(id = R.string.default_banner_title)
    val defaultBannerDescription = stringResource(id = R.string.default_banner_desctiption)
    // Keyed on the two resolved strings, so the banner object is rebuilt only when the text
    // changes, for example after a locale change, and not on every recomposition.
    val defaultBanner = remember(defaultBannerTitle, defaultBannerDescription) {
        Banner2.TextBanner(
            id = "default-super-app-top-banner",
            link = null,
            title = BannerText(
                color = "#FFFFFF",
                value = defaultBannerTitle,
            ),
            description = BannerText(
                color = "#BBFFFFFF",
                value = defaultBannerDescription,
            ),
            button = null,
            backgroundColor = "#276EF1",
            image = "https://media.example/statics/default-top-banner.png",
            clickable = false,
        )
    }
    // The empty onClick and clickable = false make taps do nothing. The inset is applied here
    // because, unlike the carousel, there is no LazyRow contentPadding to supply it.
    TopFullWithTextBanner(
        banner = defaultBanner,
        onClick = {
        },
        modifier = modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16),
    )
}
