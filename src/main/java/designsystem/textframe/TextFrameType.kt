/*
 * Defines the fixed set of text frame variants as singleton objects that supply paddings and title
 * and description styles read from the theme during composition. The base class holds the defaults
 * and each variant overrides only what differs. Top padding is final, so every variant shares it.
 */
package designsystem.textframe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Immutable
public sealed class TextFrameType {
    @Composable
    public fun topPadding(): Dp = GalrotixTheme.paddings.padding12

    /**
     * The default bottom padding is a fixed 12.5 dp rather than a theme value, and only Compact
     * replaces it.
     */
    @Composable
    public open fun bottomPadding(): Dp = 12.5.dp

    @Composable
    public open fun titleTextStyle(): TextStyle = GalrotixTheme.typography.label.medium

    @Composable
    public open fun descriptionTextStyle(): TextStyle = GalrotixTheme.typography.body.small

    @Composable
    public open fun descriptionTopPadding(): Dp = GalrotixTheme.paddings.padding2

    public object Standard : TextFrameType()
    /**
     * Its title style matches the base, so only the smaller description style sets it apart from
     * Standard.
     */
    public object NewStandard : TextFrameType() {
        @Composable
        override fun titleTextStyle(): TextStyle = GalrotixTheme.typography.label.medium

        @Composable
        override fun descriptionTextStyle(): TextStyle = GalrotixTheme.typography.body.xSmall
    }
    public object Compact : TextFrameType() {
        @Composable
        override fun titleTextStyle(): TextStyle = GalrotixTheme.typography.body.medium

        @Composable
        override fun descriptionTextStyle(): TextStyle = GalrotixTheme.typography.body.small

        /**
         * Compact removes the gap between the title and the description.
         */
        @Composable
        override fun descriptionTopPadding(): Dp = 0.dp

        @Composable
        override fun bottomPadding(): Dp = GalrotixTheme.paddings.padding12
    }
    /**
     * Reverse swaps the default roles, using small body text for the title and label text for the
     * description.
     */
    public object Reverse : TextFrameType() {
        @Composable
        override fun titleTextStyle(): TextStyle = GalrotixTheme.typography.body.small

        @Composable
        override fun descriptionTextStyle(): TextStyle = GalrotixTheme.typography.label.medium
    }
    public object Heading : TextFrameType() {
        @Composable
        override fun titleTextStyle(): TextStyle = GalrotixTheme.typography.headline.small
    }
}
