package designsystem.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Indeterminate circular progress drawn in the primary content colour. Kotlin form of
 * designsystem/LoadingProgressIndicatorKt.java, which Kotlin callers cannot call as a composable.
 */
@Composable
fun LoadingProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = GalrotixTheme.colors.content.primary,
    backgroundColor: Color = Color.Transparent,
    size: Dp = 32.dp,
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Square,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor,
        strokeCap = strokeCap,
    )
}
