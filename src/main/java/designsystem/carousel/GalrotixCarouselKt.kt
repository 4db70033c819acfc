/*
 * Shows a horizontal pager of fixed-height cards, each centred in the container width so that
 * neighbouring cards peek in at the sides. Card width is 80% of the container, clamped to 296–320
 * dp, and the side padding and page spacing are both derived from that width. While a page is
 * dragged, the whole pager is squashed vertically. The caller is told the page index whenever the
 * pager settles.
 */
package designsystem.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.collections.immutable.ImmutableList as c_2

val PAYMENT_CARD_HEIGHT: Dp = 180.dp
private val PAGE_SPACING: Dp = 16.dp
private val MIN_CARD_WIDTH: Dp = 296.dp
private val MAX_CARD_WIDTH: Dp = 320.dp

@Composable
fun <T> GalrotixCarousel(pagerState: PagerState, items: c_2<T>, onSelectedItemChanged: (Int) -> Unit, modifier: Modifier = Modifier, cardContent: @Composable ((T) -> kotlin.Unit)) {
  // Keyed on settledPage, so this runs once on first composition and again after each settle on a
  // new page, reporting the resting page rather than every drag step.
  LaunchedEffect(pagerState.settledPage){onSelectedItemChanged(pagerState.currentPage)}
  BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
    HorizontalPager(modifier = Modifier.fillMaxWidth().withScaleEffect(pagerState = pagerState),state = pagerState, contentPadding = PaddingValues(horizontal = calculateHorizontalPadding(this@BoxWithConstraints)), pageSpacing = calculatePageSpacing(this@BoxWithConstraints)) {
      // Each card is sized from the available width; the caller's modifier applies to the container only.
      Box(modifier = Modifier.size(width = calculatePaymentCardWidth(maxWidth), height = PAYMENT_CARD_HEIGHT), contentAlignment = Alignment.TopStart) {
        cardContent(items[it])
      }
    }
  }
}
@Composable
private fun calculateHorizontalPadding(boxWithConstraintsScope: BoxWithConstraintsScope): Dp {
  with(boxWithConstraintsScope) {
    // For a 400 dp container the card is 320 dp, so the padding is 40 dp; below 296 dp the result
    // would be negative and is floored at 0.
    return ((maxWidth - calculatePaymentCardWidth(maxWidth)) / 2).coerceAtLeast(0.dp)
  }
}
@Composable
private fun calculatePageSpacing(boxWithConstraintsScope: BoxWithConstraintsScope): Dp {
  with(boxWithConstraintsScope) {
    // For a 40 dp padding this gives 24 dp between pages.
    return (calculateHorizontalPadding(boxWithConstraintsScope) - PAGE_SPACING).coerceAtLeast(0.dp)
  }
}
private fun calculatePaymentCardWidth(width: Dp): Dp {
  // At 360 dp, 0.8 gives 288 dp, which is raised to 296 dp.
  return (width * 0.8f).coerceIn(MIN_CARD_WIDTH, MAX_CARD_WIDTH)
}
private fun Modifier.withScaleEffect(pagerState: PagerState): Modifier {
  return this.graphicsLayer { applyPageScale(pagerState = pagerState, graphicsLayerScope = this) }
}
/**
 * Scales the entire pager rather than each page, by 1 at rest down to 0.85 at an offset fraction
 * of ±0.5.
 */
private fun applyPageScale(pagerState: PagerState, graphicsLayerScope: GraphicsLayerScope) {
  val offset = pagerState.currentPageOffsetFraction
  val fadeRatio = 1f - kotlin.math.abs(offset)
  graphicsLayerScope.scaleY = lerp(0.7f, 1f, fadeRatio)
}
