/*
 * Renders a stateless promotion screen for the offer identified by bnplId: a floating top bar with
 * a back button, a card built from the id and icon URL, then a centered title and description
 * above one full-width activate button. Back and activate clicks go straight to the caller's
 * lambdas, and isLoading only switches the activate button between Enabled and Loading, so the
 * caller must set and clear it around its activation work.
 */
package bnpl.promotion3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bnpl.redesignedhome.BnplCard
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.ui.topappbar.FloatingContentType
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.bnpl.R

/**
 * The modifier parameter is applied only to the outermost column; inner layouts use fresh Modifier
 * instances, so caller padding or sizing wraps the whole screen.
 */
@Composable
fun BnplPromotionScreen(
    bnplId: Long,
    title: String,
    iconUrl: String,
    description: String,
    onBackClick: () -> Unit,
    onActivateClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // Children are stacked from the top, so the toolbar and card take their natural height and the
    // inner column receives whatever height is left.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            onBackClick = onBackClick
        )

        // The id and icon URL are passed positionally in this order, and nothing else from the
        // screen's inputs reaches the card.
        BnplCard(
            bnplId,
            iconUrl
        )

        // Paragraph takes the remaining height, the action bar sits at the bottom
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because weight(1f) is measured after the unweighted action bar, the Box gets exactly
            // the leftover height, and Center keeps the paragraph vertically centered within it on
            // any screen size.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                GalrotixParagraph(
                    config = GalrotixParagraphConfig(
                        layout = TextAlignment.CenterTextAlignment,
                        title = title,
                        description = description
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The button state is recomputed on every recomposition from isLoading, so toggling
            // that flag is the only way the loading indicator appears or clears.
            GalrotixActionBar(
                galrotixActionBarConfig = ActionBarConfig.SingleAction(
                    false,
                    action = {
                        GalrotixButton(
                            type = ButtonType.Brand,
                            size = ImageSize.Large,
                            content = ButtonContent.Pill(
                                title = stringResource(R.string.payment_activate_bnpl)
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onActivateClick,
                            state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
                        )
                    }
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Only the leading slot is filled; the center and trailing slots are set to None2, so the bar
 * shows no title.
 */
@Composable
private fun Toolbar(onBackClick: () -> Unit) {
    GalrotixNewTopAppBar(
        behavior = TopAppBarBehavior.Floating(
            leading = FloatingContentType.Custom {
                // The button's accessibility label comes from R.string.close while its icon is the
                // outlined back arrow.
                GalrotixButton(
                    type = ButtonType.Elevated,
                    size = ImageSize.Medium,
                    content = ButtonContent.Circle(
                        icon = GalrotixTheme.icons.outlined.arrowBack,
                        GalrotixTheme.colors.content.primary
                    ),
                    onClick = onBackClick,
                    state = ButtonState.Enabled,
                    contentDescription = stringResource(R.string.close)
                )
            },
            center = FloatingContentType.None2,
            trailing = FloatingContentType.None2
        )
    )
}
