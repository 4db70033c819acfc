/*
 * Draws a screen's top bar in one of three layouts, each through its own Content(modifier). Fixed
 * and FixedCustom share one shape: a Column holding a 56dp surface-coloured row (optional back
 * button, a middle part, a trailing action), then an optional divider. Fixed also takes a
 * GalrotixNewTopAppBarState that decides whether the title sits in that row and draws its own
 * content beneath it. Floating has no background or divider and spreads three FloatingContentType
 * slots across a padded 56dp box by weight.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.designsystem.extension.conditional
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Every property of every variant is a val, which is what this annotation asks Compose to rely on
 * when it skips recomposition.
 */
@Immutable
sealed class TopAppBarBehavior {

    /**
     * In Fixed and FixedCustom the caller's modifier reaches only the 56dp bar box, not the
     * surrounding Column. Size or padding passed here therefore does not affect the divider or the
     * state content below.
     */
    @Composable
    abstract fun Content(
        modifier: Modifier
    )

    /**
     * A null title shows no inline title and is passed on as null to state.Content.
     */
    class Fixed(
        val showNavigationButton: Boolean,
        val onNavigationButtonClick: () -> Unit,
        val title: String? = null,
        val trailingType: TopAppTrailingAction,
        val state: GalrotixNewTopAppBarState,
        val showDivider: Boolean = false
    ) : TopAppBarBehavior() {

        @Composable
        override fun Content(
            modifier: Modifier
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // height comes before background, so the surface colour fills exactly the 56dp
                // bar.
                Box(
                    modifier = modifier
                        .height(56.dp)
                        .background(GalrotixTheme.colors.surface.primary),
                    contentAlignment = Alignment.CenterStart
                ) {
                    TopContent()
                }
                // This runs for every state, including Collapsed. It draws under the bar, outside
                // the fixed 56dp height.
                state.Content(title)
                if (showDivider) {
                    Divider(
                        color = GalrotixTheme.colors.border.primary
                    )
                }
            }
        }

        @Composable
        fun NavigationButton() {
            GalrotixButton(
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.filled.arrowBack,
                    iconTint = GalrotixTheme.colors.content.primary
                ),
                modifier = Modifier.padding(start = 12.dp),
                onClick = onNavigationButtonClick,
                contentDescription = stringResource((R.string.navigate_back_content_description))
            )
        }

        @Composable
        fun TopContent() {
            // The middle Row takes weight(1f), so it absorbs all free width. The back button stays
            // at the start and the trailing action at the end, leaving SpaceBetween no spare space
            // to share.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showNavigationButton) NavigationButton()
                Row(
                    modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top
                ) {
                    // The inline title needs both a non-null title and a Collapsed state. For
                    // example, a title of "Rides" with any other state shows nothing here and is
                    // left to state.Content.
                    if (title != null && state is GalrotixNewTopAppBarState.Collapsed) {
                        Spacer(Modifier.width(GalrotixTheme.paddings.padding8))
                        Text(
                            text = title,
                            style = GalrotixTheme.typography.label.medium,
                            textAlign = TextAlign.Start
                        )
                        // This leaves 16dp between the title and the trailing action, against 8dp
                        // before it.
                        Spacer(Modifier.width(GalrotixTheme.paddings.padding16))
                    }
                }
                trailingType.Content()
            }
        }

    }

    /**
     * It has no state or title, so nothing is drawn below the bar except the optional divider.
     */
    class FixedCustom(
        val showNavigationButton: Boolean,
        val onNavigationButtonClick: () -> Unit,
        val customContent: @Composable (RowScope.() -> Unit),
        val trailingType: TopAppTrailingAction,
        val showDivider: Boolean = false
    ) : TopAppBarBehavior() {

        @Composable
        override fun Content(
            modifier: Modifier
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = modifier
                        .height(56.dp)
                        .background(GalrotixTheme.colors.surface.primary),
                    contentAlignment = Alignment.CenterStart
                ) {
                    TopContent()
                }
                if (showDivider) {
                    Divider(
                        color = GalrotixTheme.colors.border.primary
                    )
                }
            }
        }

        @Composable
        private fun NavigationButton() {
            GalrotixButton(
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.filled.arrowBack,
                    iconTint = GalrotixTheme.colors.content.primary
                ),
                modifier = Modifier.padding(start = 12.dp),
                onClick = onNavigationButtonClick,
                contentDescription = stringResource((R.string.navigate_back_content_description))
            )
        }

        @Composable
        private fun TopContent() {
            // Unlike in Fixed, no child here is weighted by this code. SpaceBetween therefore
            // splits any free width into equal gaps between the button, the custom content, the
            // trailing action and the end spacer.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showNavigationButton) NavigationButton()
                // This runs in the Row's RowScope, so the lambda can apply weight itself to take
                // the free width.
                customContent()
                trailingType.Content()
                // A Spacer with end padding is 12dp wide. It keeps a 12dp margin after the
                // trailing action, matching the back button's 12dp start padding.
                Spacer(Modifier.padding(end = 12.dp))
            }
        }

    }

    class Floating(
        val leading: FloatingContentType,
        val center: FloatingContentType,
        val trailing: FloatingContentType,
        val weightedEnd: Boolean = true
    ) : TopAppBarBehavior() {

        @Composable
        override fun Content(
            modifier: Modifier
        ) {
            // padding comes after height, so it eats into the 56dp. The Row inside gets 40dp of
            // height (56 − 8 − 8) and the full width minus 32dp.
            Box(
                modifier = modifier
                    .height(56.dp)
                    .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With all three boxes weighted 0.5/1/0.5, a 328dp row (a 360dp box minus 32dp
                    // of padding) splits 82/164/82. The center then lies truly in the middle.
                    Box(modifier = Modifier.weight(.5f), contentAlignment = Alignment.CenterStart) {
                        leading.Content()
                    }
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        center.Content()
                    }
                    // weightedEnd is passed to conditional along with weight(.5f). If this box
                    // ends up unweighted, it is measured at its content's width, and the leading
                    // and center boxes share the rest 0.5:1. In that case the center is no longer
                    // centered in the bar.
                    Box(
                        modifier = Modifier
                            .conditional(
                                modifier = Modifier.weight(.5f),
                                condition = weightedEnd),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        trailing.Content()
                    }
                }
            }
        }
    }

}
