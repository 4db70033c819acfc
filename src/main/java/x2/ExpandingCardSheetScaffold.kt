/*
 * Builds a bottom sheet scaffold whose sheet looks like a card: inset by a margin and rounded
 * while collapsed, growing to fill the space as it expands. The scaffold's own sheet is kept
 * transparent, flat and rectangular, and an inner Surface draws the visible card. A progress
 * lambda is read both by the custom Shape and by measureSheet, so the insets, height and bottom
 * corners all follow the same collapsed-to-expanded fraction.
 */
package x2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
internal fun ExpandingCardSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetPeekHeight: Dp = 240.dp,
    collapsedMargin: PaddingValues = PaddingValues(16.dp),
    collapsedCornerRadius: Dp = 24.dp,
    sheetGesturesEnabled: Boolean = true,
    sheetElevation: Dp = 0.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit,
) {
    // The checks run on every recomposition and throw IllegalArgumentException before anything is
    // laid out.
    require(sheetPeekHeight > 0.dp) { "sheetPeekHeight must be positive" }
    require(collapsedMargin.calculateTopPadding() >= 0.dp) { "collapsedMargin cannot be negative" }
    require(collapsedMargin.calculateBottomPadding() >= 0.dp) { "collapsedMargin cannot be negative" }
    // Resolving with Ltr still checks both sides, since left and right then cover start and end
    // whatever the real direction.
    require(
        collapsedMargin.calculateLeftPadding(LayoutDirection.Ltr) >= 0.dp &&
            collapsedMargin.calculateRightPadding(LayoutDirection.Ltr) >= 0.dp,
    ) { "collapsedMargin cannot be negative" }
    require(collapsedCornerRadius >= 0.dp) { "collapsedCornerRadius cannot be negative" }

    val sheetState = scaffoldState.bottomSheetState
    // The lambda is only called later, inside the outline and the measure block, so the fraction
    // is read when the sheet is shaped and measured, not in composition.
    val progress = remember(sheetState) { { sheetProgress(sheetState) } }
    val collapsedMarginTop = collapsedMargin.calculateTopPadding()
    val collapsedMarginBottom = collapsedMargin.calculateBottomPadding()
    // Top corners keep the full radius at every progress; only the bottom corners shrink, e.g.
    // 24dp at progress 0.5 gives 12dp.
    val collapsedShape = remember(collapsedCornerRadius, progress) {
        object : Shape {
            override fun createOutline(
                size: Size,
                layoutDirection: LayoutDirection,
                density: Density,
            ): Outline {
                val radius = collapsedCornerRadius * (1f - progress())
                return RoundedCornerShape(
                    topStart = collapsedCornerRadius,
                    topEnd = collapsedCornerRadius,
                    bottomStart = radius,
                    bottomEnd = radius,
                ).createOutline(size, layoutDirection, density)
            }
        }
    }
    // The scaffold's peek area must hold the card plus its vertical margins, e.g. 240dp + 16dp +
    // 16dp = 272dp with the defaults.
    val measuredPeekHeight = sheetPeekHeight + collapsedMarginTop + collapsedMarginBottom

    // The transparent, flat, rectangular sheet settings leave all visible drawing to the inner
    // Surface, so the margin around the card shows the scaffold content behind it.
    BottomSheetScaffold(
        sheetContent = {
            Box(Modifier.fillMaxSize()) {
                // The block is remembered on every input it captures, so a new margin, peek height
                // or state gives a new block.
                val measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(
                    progress,
                    collapsedMarginTop,
                    collapsedMarginBottom,
                    collapsedMargin,
                    sheetPeekHeight,
                ) {
                    { measurable, constraints ->
                        measureSheet(
                            progress = progress,
                            collapsedMarginTop = collapsedMarginTop,
                            collapsedMarginBottom = collapsedMarginBottom,
                            collapsedMargin = collapsedMargin,
                            sheetPeekHeight = sheetPeekHeight,
                            measurable = measurable,
                            constraints = constraints,
                        )
                    }
                }
                Surface(
                    modifier = Modifier.layout(measureBlock),
                    shape = collapsedShape,
                    color = sheetBackgroundColor,
                    contentColor = sheetContentColor,
                    elevation = sheetElevation,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = sheetContent,
                    )
                }
            }
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = RectangleShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = sheetContentColor,
        sheetPeekHeight = measuredPeekHeight,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        content = content,
    )
}

/**
 * The rest of this code treats the result as 0 when collapsed and 1 when expanded.
 */
internal fun sheetProgress(sheetState: BottomSheetState): Float =
    sheetState.progress(BottomSheetValue.Collapsed, BottomSheetValue.Expanded)

// Insets the sheet by the collapsed margin, which shrinks to nothing as the sheet expands.
private fun MeasureScope.measureSheet(
    progress: () -> Float,
    collapsedMarginTop: Dp,
    collapsedMarginBottom: Dp,
    collapsedMargin: PaddingValues,
    sheetPeekHeight: Dp,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    val currentProgress = progress()
    // The inset factor runs opposite to progress: full margins at 0, none at 1.
    val inset = 1f - currentProgress
    val top = (collapsedMarginTop.toPx() * inset).roundToInt()
    val bottom = (collapsedMarginBottom.toPx() * inset).roundToInt()
    val left = (collapsedMargin.calculateLeftPadding(layoutDirection).toPx() * inset).roundToInt()
    val right = (collapsedMargin.calculateRightPadding(layoutDirection).toPx() * inset).roundToInt()
    // The coercion keeps the card within the available height when it is shorter than the peek
    // height.
    val peekHeight = sheetPeekHeight.roundToPx().coerceAtMost(constraints.maxHeight)
    // For example, with 800px available, 16px margins and progress 0, this is 800 - 16 - 16 = 768;
    // coercing up to peekHeight keeps the height from shrinking as progress rises.
    val expandedHeight = (constraints.maxHeight - top - bottom).coerceAtLeast(peekHeight)
    // Interpolates between peek and expanded height, e.g. peek 240px, progress 0.5, 8px insets:
    // expandedHeight 784, so 240 + 544 * 0.5 = 512px.
    val height = (peekHeight + ((expandedHeight - peekHeight) * currentProgress)).roundToInt()
    // The coercion keeps the width at zero or above when the side margins exceed the available
    // width.
    val width = (constraints.maxWidth - left - right).coerceAtLeast(0)
    // Fixed constraints force the Surface to exactly this size.
    val placeable = measurable.measure(Constraints.fixed(width, height))
    // The layout reports the full size so that the inset offsets fall inside it. place keeps
    // left absolute, since the insets are already resolved for the layout direction.
    return layout(constraints.maxWidth, constraints.maxHeight) {
        // The offset shifts the card into the inset area; at progress 1 both offsets are 0 and the
        // card fills the layout.
        placeable.place(left, top)
    }
}
