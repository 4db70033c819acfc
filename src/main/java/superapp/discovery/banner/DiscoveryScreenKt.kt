/*
 * Turns a loading, success, failure or idle state of section models into lazy list content: a
 * single loading item, one item per section, or nothing. Each section item reports its key to the
 * view model through LaunchOnce, chooses its spacing from the section before it, and draws the
 * matching section composable by placement type. A gradient background marks the first item when
 * the list sits at the top of the screen, and every other item gets a flat translucent fill.
 */
package superapp.discovery.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.promo.BannerPlacement as SectionType
import app.promo.SectionUiModel
import app.promo.LayoutVariant.ShapeStyle.SquareShape
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme
import discovery.ui.viewmodel.DiscoveryViewModel
import compose.extension.LaunchOnce
import lazykeys.LazyItemKey.DiscoveryScreenLoading

@Composable
fun DiscoverySectionItem(
    topOfScreen: Boolean,
    section: SectionUiModel,
    previous: SectionUiModel?,
    index: Int,
    viewModel: DiscoveryViewModel,
) {
    LaunchOnce {
        viewModel.onSectionVisible(section.key)
    }
    // Keyed on both specs so the value is recomputed when either neighbour changes. Two square
    // sections in a row get 0.dp, so a square after a square sits flush. Any other pair gets 8.dp,
    // and so does the first section, whose previous is null.
    val itemSpacing = remember(section.spec, previous?.spec) {
        if (
            section.spec.variant == SquareShape &&
            previous?.spec?.variant == SquareShape
        ) {
            0.dp
        } else {
            8.dp
        }
    }
    // The gradient applies only when both flags hold, so index 0 below other content still gets
    // the flat fill.
    Column(
        modifier = Modifier
            .fillMaxWidth().superAppSectionBackground(topOfScreen && index == 0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the Banner branch receives the computed spacing; the other two types ignore it.
        when (section.type) {
            SectionType.Promo -> {
                DiscoveryPromotionSectionItem(
                    sectionIndex = index,
                    section = section,
                    discoveryViewModel = viewModel,
                )
            }

            SectionType.Banner -> {
                BannerSectionItem(
                    sectionPosition = index,
                    section = section,
                    spacing = itemSpacing,
                    discoveryViewModel = viewModel,
                )
            }

            SectionType.Discount -> {
                DiscountSectionItem(
                    sectionIndex = index,
                    section = section,
                    discoveryViewModel = viewModel,
                )
            }
        }
    }
}

fun LazyListScope.discoveryScreen(
    topOfScreen: Boolean,
    sections: Resource<ImmutableList<SectionUiModel>>,
    viewModel: DiscoveryViewModel,
) {
    when (sections) {
        is Loading ->
            item(key = DiscoveryScreenLoading) {
                LoadingItemLambda()
            }

        is Success -> {
            val promoSections = sections.data
            // Items are keyed by section key, so their state follows a section when the list
            // changes, and Compose requires these keys to be unique. The section type is the
            // content type, so compositions are reused only between sections of the same type.
            items(
                key = { index -> sectionKey(index, promoSections[index]) },
                count = promoSections.size,
                contentType = { index -> promoSections[index].type },
            ) { index ->
                val section = promoSections[index]
                // This is null for index 0, which the spacing rule treats as "not square".
                val previous = promoSections.getOrNull(index - 1)

                DiscoverySectionItem(
                    topOfScreen = topOfScreen,
                    section = section,
                    index = index,
                    previous = previous,
                    viewModel = viewModel,
                )
            }
        }

        is Failure -> {}
        is Idle -> {}
    }
}

/**
 * The index is ignored, so the key depends only on the section.
 */
private fun sectionKey(
    index: Int,
    section: SectionUiModel,
): Any = section.key

@Composable
fun Modifier.superAppSectionBackground(topSection: Boolean): Modifier {
    val baseColor = GalrotixTheme.colors.surface.background
    // The background colour at 80% alpha serves both as the flat fill and as the bottom stop of
    // the gradient.
    val fadedBaseColor = baseColor.copy(alpha = 0.80f)
    return if (topSection) {
        // The gradient runs top to bottom, from the primary surface colour into the faded
        // background.
        val brush = Brush.verticalGradient(
            colors = listOf(GalrotixTheme.colors.surface.primary, fadedBaseColor),
        )
        this.background(
            brush = brush,
        )
    } else {
        this.background(
            color = fadedBaseColor,
        )
    }
}
