/*
 * Sealed set of frame styles whose composable getters read theme typography and paddings; subtypes
 * may override every getter but the top padding, which stays final.
 */
package textframe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

@Immutable
sealed class TextFrameType {

    object Default : TextFrameType()

    @Composable
    open fun descriptionTextStyle(): TextStyle = CalbevanTheme.typography.body.small

    @Composable
    open fun titleTextStyle(): TextStyle = CalbevanTheme.typography.label.medium

    @Composable
    open fun descriptionTopPadding(): Dp = CalbevanTheme.paddings.p2

    @Composable
    fun topPadding(): Dp = CalbevanTheme.paddings.p12

    /**
     * A fixed value rather than a theme padding token, so it does not follow the theme.
     */
    @Composable
    open fun bottomPadding(): Dp = 12.5.dp
}
