package ridepreviewscreen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.advancedShadow
import app.preview3.RidePreviewCategoryUiModel
import app.theme2.GalrotixTheme
import app.designsystem.extension.touchable

@Composable
fun RidePreviewCategoryTabs(
    tabs: List<RidePreviewCategoryUiModel>,
    activeCategoryKey: String,
    onTabSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // indexOfFirst gives -1 when no tab has the key, so clamping to 0 parks the indicator on the
    // first tab instead of shifting it off the row.
    val activeIndex = tabs.indexOfFirst { it.key == activeCategoryKey }.coerceAtLeast(0)
    val animatedIndex by animateFloatAsState(targetValue = activeIndex.toFloat())
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.secondary, shape = GalrotixTheme.shapes.roundFull)
            .padding(GalrotixTheme.paddings.padding4),
    ) {
        // Active tab background
        if (tabs.isNotEmpty()) {
            // Drawn before the Row so the labels paint over the indicator.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(40.dp)
                    .fillMaxWidth(fraction = 1f / tabs.size)
                    .graphicsLayer {
                        // In RTL the first tab is at the end (right side), so negate translation
                        val rtlOffset = if (isRtl) -1f else 1f
                        // size.width is the indicator's own width, one tab wide, so index times
                        // width lands on that tab. For example, 3 tabs in 300px gives 100px, and
                        // index 2 moves it 200px.
                        translationX = animatedIndex * size.width * rtlOffset
                    }
                    .advancedShadow(
                        alpha = 0.1f,
                    )
                    .background(GalrotixTheme.colors.surface.primary, shape = GalrotixTheme.shapes.roundFull),
            )
        }

        // Tab labels
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            tabs.forEach { tab ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .touchable {
                            // Only reports the key; the indicator moves once the caller passes it
                            // back as activeCategoryKey.
                            onTabSelected(tab.key)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = tab.title,
                        color = GalrotixTheme.colors.content.primary,
                        style = GalrotixTheme.typography.label.small,
                    )
                }
            }
        }
    }
}
