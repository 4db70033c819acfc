/*
 * Renders a screen for entering an amount to add to a balance: a top bar with only a back button,
 * an amount field centered in the free space, a row of preset amount chips, and a pay button at
 * the bottom. The function holds no state of its own. The amount, the preset list and the loading
 * flag come from the caller, and every user action goes back out through a callback. The caller
 * must update these values for typed amounts, chip taps or loading to show on screen.
 */
package wallet.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.bnplsettings.IncreaseBalanceViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.ChipData
import app.ui.StabilityMarker
import app.ui.ChipType
import app.ui.GalrotixChips
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import kotlinx.coroutines.delay
import wallet.ui.components.PriceField
import compose.extension.LaunchOnce
import compose.extension.bottomImePadding
import compose.extension.localized
import taxi.tap30.wallet.R

@Composable
internal fun IncreaseBalanceContent(
    amount: Long,
    topUps: ImmutableList<IncreaseBalanceViewModel.State.TopUp>,
    isLoading: Boolean,
    onAmountChange: (String) -> Unit,
    onPaymentClick: () -> Unit,
    onTopUpClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children stack from the top: bar, weighted middle area, chips, spacer, then the action bar.
    // Only the middle area takes a weight, so it absorbs any leftover height.
    Column(
        modifier = modifier.bottomImePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is an empty string and there is no trailing action, so the bar's only
        // interaction is the navigation button, which calls onBackClick.
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                title = "",
                trailingType = TopAppTrailingAction.NoTrailingAction,
                showNavigationButton = true,
                onNavigationButtonClick = onBackClick,
                state = GalrotixNewTopAppBarState.Collapsed,
                showDivider = false
            )
        )
        // weight(1f) makes this column fill the height left after the other children. That keeps
        // the amount field vertically centered and pushes the chips and button to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.increase_balance_amount_label),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.medium
            )
            Spacer(Modifier.size(GalrotixTheme.paddings.padding8))

            // remember keeps one FocusRequester across recompositions, so the instance focused
            // below is the same one attached to PriceField.
            val focusRequester = remember { FocusRequester() }
            // Waits 100 ms before asking the field for focus, giving it time to be composed with
            // the requester attached. Compose rejects a focus request on a requester that is not
            // yet attached.
            LaunchOnce {
                delay(100)
                focusRequester.requestFocus()
            }

            // The field's new value is turned into text before it reaches onAmountChange, so a
            // value of 5000 arrives as "5000". The parsing is up to the caller.
            PriceField(
                value = amount,
                onValueChange = { onAmountChange(it.toString()) },
                priceStyle = GalrotixTheme.typography.headline.medium.copy(fontSize = 40.sp),
                currencyStyle = GalrotixTheme.typography.body.small.copy(fontSize = 22.sp),
                currency = stringResource(R.string.stretched_toman),
                modifier = Modifier.fillMaxWidth(),
                focusRequester = focusRequester
            )
        }
        // Each TopUp becomes a chip labelled with its localized amount. The chip's id is the
        // amount itself, so tapping a 50000 chip calls onTopUpClick(50000). The highlight follows
        // topUp.selected, so it changes only when the caller passes a new topUps list.
        GalrotixChips(
            type = ChipType.Filled(
                data = persistentListOf(
                    *topUps
                        .map { topUp ->
                            ChipData(
                                text = StringResource.Text(topUp.amount.localized(true)),
                                id = topUp.amount,
                                state = StabilityMarker.Alternate,
                                isSelected = topUp.selected
                            )
                        }
                        .toTypedArray()
                )
            ),
            onClick = { clickedTopUp -> onTopUpClick(clickedTopUp.id) },
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16)
        )
        Spacer(Modifier.size(GalrotixTheme.paddings.padding8))
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(
                false,
                action = {
                    GalrotixButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = ButtonType.Brand,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.increase_balance_button_label)
                        ),
                        onClick = onPaymentClick,
                        state = when {
                            // Loading is checked first, so an amount of 500 still shows the
                            // loading state while a request runs. Otherwise, an amount of 100
                            // enables the button, while 99 or 0 disables it.
                            isLoading -> ButtonState.Loading
                            amount >= 100L -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        }
                    )
                }
            ),
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .fillMaxWidth()
        )
    }
}
