package bnplcredit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType

/**
 * The credit screen's app bar: back at the start edge, the options button at the end edge. It has
 * no background of its own, so the notched toolbar background shows through.
 */
@Composable
fun CreditAppBar(
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GalrotixTopAppBar(
        type = TopAppBarType.Fixed,
        state = GalrotixTopAppBarState.Collapsed,
        modifier = modifier.fillMaxWidth(),
        onBackPressed = onBackClick,
    ) {
        GalrotixButton(
            type = TopAppBarType.Fixed.buttonType,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.moreVertical),
            onClick = onOptionsClick,
        )
    }
}

/**
 * Rebuilds this path as the toolbar's background: the full rectangle of [size] with a sharp notch
 * cut up into its bottom edge. The notch starts [cutTopStartValue] from the start edge, is
 * [cutTopEndValue] wide and [cutDepthValue] deep; start follows [layoutDirection]. The path is only
 * rebuilt when one of these differs from the values kept in [previousParams].
 */
fun Path.applyCardPathSharpNotch(
    cutTopStartValue: Float,
    cutTopEndValue: Float,
    cutDepthValue: Float,
    size: Size,
    previousParams: MutableState<Any?>,
    layoutDirection: LayoutDirection,
) {
    val params = listOf(cutTopStartValue, cutTopEndValue, cutDepthValue, size, layoutDirection)
    if (previousParams.value == params && !isEmpty) return
    previousParams.value = params

    val width = size.width
    val height = size.height
    val depth = cutDepthValue.coerceIn(0f, height)
    val notchWidth = cutTopEndValue.coerceIn(0f, width)
    val notchStart = cutTopStartValue.coerceIn(0f, width - notchWidth)
    // In right-to-left layouts the notch is measured from the right edge.
    val left = if (layoutDirection == LayoutDirection.Ltr) notchStart else width - notchStart - notchWidth

    reset()
    moveTo(0f, 0f)
    lineTo(width, 0f)
    lineTo(width, height)
    lineTo(left + notchWidth, height)
    lineTo(left + notchWidth / 2f, height - depth)
    lineTo(left, height)
    lineTo(0f, height)
    close()
}
