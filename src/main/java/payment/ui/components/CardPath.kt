package payment.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import navigation.Pixel

/**
 * Fills [path] with the payment bottom card's outline: large top corners and a small bottom corner
 * on the end side (mirrored in right-to-left layouts). The path is rebuilt only when the drawn
 * size differs from [cachedSize], so repeated draws of the same size reuse it. The outline is at
 * least [height] tall.
 */
fun DrawScope.applyCardPath(
    path: Path,
    height: Pixel,
    topCorner: Pixel,
    bottomRightCorner: Pixel,
    size: Size,
    cachedSize: MutableState<Size?>,
    layoutDirection: LayoutDirection,
) {
    if (cachedSize.value == size && !path.isEmpty) return
    cachedSize.value = size
    path.reset()
    val top = CornerRadius(topCorner.value, topCorner.value)
    val endBottom = CornerRadius(bottomRightCorner.value, bottomRightCorner.value)
    val ltr = layoutDirection == LayoutDirection.Ltr
    path.addRoundRect(
        RoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = maxOf(size.height, height.value),
            topLeftCornerRadius = top,
            topRightCornerRadius = top,
            bottomRightCornerRadius = if (ltr) endBottom else CornerRadius.Zero,
            bottomLeftCornerRadius = if (ltr) CornerRadius.Zero else endBottom,
        )
    )
}
