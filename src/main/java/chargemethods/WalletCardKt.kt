/*
 * Renders the wallet payment card: a tappable top area with the balance and an increase-balance
 * button, then a direct-debit section driven by the load phase of a Destination. WalletCard draws
 * everything inside PaymentCardScaffold with walletColor as the header background. toLoadState
 * reduces the Destination to a DebitPanelState so the direct-debit area animates only when its
 * phase changes. A tap on the top area reports true to onIncreaseBalanceClick, while the button
 * reports false, so the caller can tell the two entry points apart.
 */
package chargemethods

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import bh0.DividerConfig
import bh0.GalrotixDivider

import dh0.clickableWithNoRipple

import app.ui.components.HorizontalShimmer

import ig1.DirectDebitData

import taxi.tap30.wallet.R

import app.theme2.GalrotixTheme as AppTheme

import yb0.Destination
import yb0.LoadedState
import yb0.LoadingState

import zf0.ButtonContent.ButtonTextContent
import zf0.ButtonIconModel
import zf0.ButtonSize
import zf0.ButtonType
import zf0.GalrotixButton

@Composable
fun WalletCard(
    balance: Long,
    directDebit: Destination<DirectDebitData>,
    onIncreaseBalanceClick: (hasClickedOnHeader: Boolean) -> Unit,
    onDirectDebitClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PaymentCardScaffold(
        title = stringResource(R.string.wallet_label),
        headerBackground = walletColor,
        modifier = modifier,
    ) {
        // Computed once in the scaffold scope and passed as the clickable argument of
        // clickableWithNoRipple below, so it decides whether the top area responds to taps.
        val cardClickable = cardClickable()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This column holds the header, the button and the bottom 16 spacer, so that whole
            // area, gap included, is one ripple-free tap target that calls
            // onIncreaseBalanceClick(true).
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.clickableWithNoRipple(
                    clickable = cardClickable,
                    onClick = { onIncreaseBalanceClick(true) },
                ),
            ) {
                WalletHeader(
                    balance = balance,
                    modifier = Modifier
                        .padding(horizontal = AppTheme.paddings.padding16)
                        .padding(top = AppTheme.paddings.padding16),
                )

                Spacer(modifier = Modifier.size(AppTheme.paddings.padding4))

                // Sits inside the tappable column but has its own onClick passing false, so a tap
                // on the button is reported differently from a tap on the rest of the area.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ButtonSize.Small,
                    content = ButtonTextContent(
                        text = stringResource(R.string.increase_balance_label),
                        icon = ButtonIconModel.IconResource(
                            icon = AppTheme.icons.outlined.plus,
                        ),
                    ),
                    modifier = Modifier.padding(horizontal = AppTheme.paddings.padding16),
                    onClick = {
                        onIncreaseBalanceClick(false)
                    },
                )

                Spacer(modifier = Modifier.size(AppTheme.paddings.padding16))
            }

            // The divider is drawn only while direct debit is loading or loaded; for any other
            // Destination nothing is drawn. It sits outside AnimatedContent, so it appears and
            // disappears without fading.
            when (directDebit) {
                is LoadingState, is LoadedState -> GalrotixDivider(DividerConfig.Line(false, true))
            }

            // contentKey compares DebitPanelState, not the Destination itself. A new LoadedState
            // with different data keeps the Loaded key and updates in place, while Loading to
            // Loaded, or either to Hidden, cross-fades. For Hidden the inner when has no branch,
            // so the content is empty.
            AnimatedContent(
                targetState = directDebit,
                label = "direct_debit_content",
                contentKey = { it.toLoadState() },
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                }
            ) { targetState ->

                when (targetState) {
                    is LoadingState -> {
                        // Placeholder while loading: a 32dp circle with 16 padding on all sides,
                        // then two 12dp-high bars, 76dp and 150dp wide, separated by 8dp.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            HorizontalShimmer(
                                width = 32.dp,
                                height = 32.dp,
                                contentHeight = 32.dp,
                                shape = AppTheme.shapes.circle,
                                modifier = Modifier.padding(AppTheme.paddings.padding16)
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier.padding(vertical = AppTheme.paddings.padding16),
                            ) {
                                HorizontalShimmer(
                                    width = 76.dp,
                                    height = 12.dp,
                                    contentHeight = 48.dp,
                                    shape = AppTheme.shapes.round16,
                                )

                                Spacer(modifier = Modifier.size(AppTheme.paddings.padding8))

                                HorizontalShimmer(
                                    width = 150.dp,
                                    height = 12.dp,
                                    contentHeight = 48.dp,
                                    shape = AppTheme.shapes.round16,
                                )
                            }
                        }
                    }

                    is LoadedState -> {
                        // Reads data from targetState rather than directDebit, so during a fade
                        // each content slot shows the state it was keyed on.
                        DirectDebitRow(label = targetState.data, onClick = onDirectDebitClick)
                    }
                }
            }
        }
    }
}

/**
 * Two-stop linear gradient passed as the scaffold's headerBackground; with no offsets given,
 * Brush.linearGradient runs from the top-left to the bottom-right of the drawn area.
 */
val walletColor: Brush = Brush.linearGradient(
    listOf(Color(0xFFFFF0E9), Color(0xFFFFE1D3)),
)

/**
 * Any Destination that is neither LoadingState nor LoadedState becomes Hidden.
 */
fun Destination<*>.toLoadState() = when (this) {
    is LoadingState -> DebitPanelState.Loading
    is LoadedState -> DebitPanelState.Loaded
    else -> DebitPanelState.Hidden
}
