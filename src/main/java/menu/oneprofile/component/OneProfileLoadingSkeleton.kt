/*
 * Draws a static placeholder for a profile screen while its data loads, built only from theme
 * tokens, fixed dp sizes and Shimmer calls. OneProfileLoadingSkeleton stacks four sub-skeletons in
 * one column: a header row, a wallet card, a row of three equal cells and a bordered list of eight
 * rows. Each sub-skeleton takes a modifier from its caller, so the outer column sets horizontal
 * padding while each sub-skeleton adds its own size, clipping and background. The sizes sit in
 * private dp values at the end of the file. These functions keep no state of their own.
 */
package menu.oneprofile.component

import unnamed.Shimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Placeholder layout shown while the profile loads: header, wallet card, three boxes and a section list.
 */
@Composable
fun OneProfileLoadingSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier only gets fillMaxWidth here. spacedBy puts padding16 between each pair
    // of the four children, but not before the first or after the last.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets no outer padding because it pads itself horizontally inside its Row. The
        // other three get padding16 here, so their edges line up with the header's content.
        OneProfileHeaderSkeleton()
        OneProfileWalletSkeleton(modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16))
        OneProfileTripleBoxSkeleton(modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16))
        OneProfileSectionSkeleton(modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16))
    }
}

@Composable
fun OneProfileWalletSkeleton(modifier: Modifier = Modifier) {
    // shadow comes before clip, so the shadow is drawn around the round20 shape rather than inside
    // the clipped area. The background is then painted in that same shape.
    val shape = GalrotixTheme.shapes.round20
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(walletHeight)
            .shadow(
                elevation = 6.dp,
                shape = shape,
                ambientColor = Color(0x7A29313E),
                spotColor = Color(0x7A29313E),
            )
            .clip(shape)
            .background(GalrotixTheme.colors.surface.tertiary, shape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Shimmer fills the whole card and gets the card's shape and two colours:
        // surface.primary at 50% alpha and surface.tertiary, which matches the card's background.
        Shimmer(
            Modifier.fillMaxSize(),
            shape,
            120.dp,
            GalrotixTheme.colors.surface.primary.copy(alpha = 0.5f),
            GalrotixTheme.colors.surface.tertiary,
        )
    }
}

@Composable
private fun OneProfileTripleBoxSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on each cell splits the width left after the spacers evenly among the three
        // cells.
        repeat(times = 3) { index ->
            OneProfileBoxCellSkeleton(modifier = Modifier.weight(1f))
            // A Spacer follows only indexes 0 and 1, so three cells get two padding12 gaps and no
            // trailing gap. For example, if the inner width is 360dp and padding12 is 12dp, each
            // cell is (360 − 24) / 3 = 112dp wide.
            if (index < 2) Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
        }
    }
}

@Composable
fun OneProfileBoxCellSkeleton(modifier: Modifier = Modifier) {
    val shape = GalrotixTheme.shapes.round16
    Box(
        modifier = modifier
            .height(boxCellHeight)
            .border(0.5.dp, GalrotixTheme.colors.border.primary, shape),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize sizes this layer to the Box without taking part in its measuring. The
        // Box's size therefore comes from boxCellHeight and the caller's weighted width.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(GalrotixTheme.shapes.round20)
                .background(GalrotixTheme.colors.surface.primary),
        )
        // The Box centres this Column. Its content is 32 + padding16 + 12 dp tall inside a 104dp
        // cell.
        Column(
            verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(
                boxCellCircleSize,
                boxCellCircleSize,
                shimmerWidth = boxCellCircleSize,
                backgroundColor = GalrotixTheme.colors.surface.secondary,
                highlight = GalrotixTheme.colors.surface.tertiary,
                shape = GalrotixTheme.shapes.circle,
            )
            Shimmer(
                boxPillWidth,
                boxPillHeight,
                shimmerWidth = boxPillWidth,
                backgroundColor = GalrotixTheme.colors.surface.secondary,
                highlight = GalrotixTheme.colors.surface.tertiary,
                shape = GalrotixTheme.shapes.pill,
            )
        }
    }
}

@Composable
private fun OneProfileHeaderSkeleton(modifier: Modifier = Modifier) {
    // The row is 80dp tall. padding12 at top and bottom leaves 80 − 2 × padding12 for the 48dp
    // circle and the 32dp pill. SpaceBetween pushes the circle to the start and the pill to the
    // end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 80.dp)
            .padding(vertical = GalrotixTheme.paddings.padding12)
            .padding(horizontal = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Shimmer(
            headerCircleSize,
            headerCircleSize,
            shimmerWidth = headerCircleSize,
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.tertiary,
            shape = GalrotixTheme.shapes.circle,
        )
        Shimmer(
            headerPillWidth,
            headerPillHeight,
            shimmerWidth = headerPillWidth,
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.tertiary,
            shape = GalrotixTheme.shapes.pill,
        )
    }
}

@Composable
fun OneProfileSectionSkeleton(modifier: Modifier = Modifier) {
    // The clip comes before the background, so the background follows the round16 corners.
    // padding4 comes last, so the rows sit inside the painted area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = GalrotixTheme.shapes.round16)
            .border(0.5.dp, GalrotixTheme.colors.border.primary, GalrotixTheme.shapes.round16)
            .background(GalrotixTheme.colors.surface.primary)
            .padding(vertical = GalrotixTheme.paddings.padding4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is fixed, so the list is always 8 × 52 = 416dp of rows plus padding4 at top
        // and bottom, whatever the screen height.
        repeat(times = 8) {
            OneProfileSectionRowSkeleton()
        }
    }
}

@Composable
fun OneProfileSectionRowSkeleton(modifier: Modifier = Modifier) {
    // Each row has a fixed height, with the circle and pill centred vertically and padding12
    // between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(sectionRowHeight)
            .padding(horizontal = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Shimmer(
            rowCircleSize,
            rowCircleSize,
            shimmerWidth = rowCircleSize,
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.tertiary,
            shape = GalrotixTheme.shapes.circle,
        )
        Shimmer(
            rowPillWidth,
            rowPillHeight,
            shimmerWidth = rowPillWidth,
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.tertiary,
            shape = GalrotixTheme.shapes.pill,
        )
    }
}

// --- Dimens (layout / shape sizing) ---

private val walletHeight = 204.dp
/**
 * Each circle Shimmer passes its size as both dimensions and as shimmerWidth, and each pill passes
 * its width as shimmerWidth. Changing one of these values therefore also changes the width passed
 * to the shimmer.
 */
private val boxCellHeight = 104.dp
private val boxCellCircleSize = 32.dp
private val boxPillWidth = 80.dp
private val boxPillHeight = 12.dp
private val headerCircleSize = 48.dp
private val headerPillWidth = 80.dp
private val headerPillHeight = 32.dp
private val sectionRowHeight = 52.dp
private val rowCircleSize = 24.dp
private val rowPillWidth = 100.dp
private val rowPillHeight = 12.dp
