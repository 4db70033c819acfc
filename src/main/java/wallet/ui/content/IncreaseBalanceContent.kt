/*
 * Lays out the balance top-up screen. It shows a top bar with a back action, then the amount entry
 * centred in the remaining height, then a row of preset top-up chips, and a pay button pinned at
 * the bottom. All data comes in as parameters: the amount, the chip list with selection flags, and
 * the loading flag. Every user action goes out through a callback, so the caller owns all state.
 * The only state kept here is the focus requester used to focus the amount field once on entry.
 */
package wallet.ui.content

import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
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
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.ui.ChipData
import app.ui.ChipType
import app.ui.GalrotixChips
import app.ui.StabilityMarker
import wallet.ui.components.PriceField
import app.wallet.increasebalance.IncreaseBalanceViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import taxi.tap30.wallet.R
import app.architecture.StringResource
import app.theme2.GalrotixTheme as AppTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import compose.extension.LaunchOnce
import compose.extension.bottomImePadding
import compose.extension.localized

/**
 * The id given to onTopUpClick is the chip's top-up amount, not its position in the list.
 * onAmountChange gets the edited amount as a decimal string, for example 25000 becomes "25000", so
 * the caller must parse it back.
 */
@Composable
fun IncreaseBalanceContent(
    amount: Long,
    topUps: ImmutableList<IncreaseBalanceViewModel.State.TopUp>,
    isLoadingTopUpAmounts: Boolean,
    onAmountChange: (String) -> Unit,
    onPaymentClick: () -> Unit,
    onTopUpClick: (id: Int) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface.primary)
            .bottomImePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is left empty and isRtl is forced to false whatever the locale, so the bar
        // shows only the back icon.
        GalrotixNewTopAppBar(
            behavior =
            TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                title = "",
                trailingType = TopAppTrailingAction.NoTrailingAction,
                onNavigationButtonClick = onBackClick,
                state = GalrotixNewTopAppBarState.Collapsed
            )
        )

        // weight(1f) gives this column all the height not used by the top bar, chips and action
        // bar. This keeps those pinned and centres the amount block vertically in the gap.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(R.string.increase_balance_amount_label),
                style = AppTheme.typography.body.medium,
                color = AppTheme.colors.content.tertiary
            )

            Spacer(Modifier.size(AppTheme.paddings.padding8))

            // remember keeps one FocusRequester across recompositions, so the LaunchOnce block and
            // the PriceField refer to the same instance.
            val focusRequester = remember { FocusRequester() }
            // Focus the amount field shortly after the screen is shown
            LaunchOnce {
                delay(100)
                focusRequester.requestFocus()
            }
            // The field's value is the amount parameter itself, so typing changes nothing on
            // screen until the caller feeds the new amount back.
            PriceField(
                value = amount,
                onValueChange = { newAmount ->
                    onAmountChange(newAmount.toString())
                },
                priceStyle = AppTheme.typography.headline.medium.copy(fontSize = 40.sp),
                currencyStyle = AppTheme.typography.body.small.copy(fontSize = 22.sp),
                currency = stringResource(R.string.stretched_toman),
                modifier = Modifier.fillMaxWidth(),
                focusRequester = focusRequester,
            )
        }
        // chips
        GalrotixChips(
            type =
            ChipType.Filled(
                persistentListOf(
                    *topUps.map { topUp ->
                        ChipData(
                            id = topUp.amount,
                            text = StringResource.Text(topUp.amount.localized(true)),
                            state = StabilityMarker.Alternate,
                            isSelected = topUp.selected,
                        )
                    }
                        .toTypedArray()
                )
            ),
            onClick = { clickedTopUp ->
                onTopUpClick(clickedTopUp.id)
            },
            modifier =
            Modifier.padding(
                horizontal = AppTheme.paddings.padding16
            ),
        )
        // Adds a fixed gap between the chip row and the action bar.
        Spacer(Modifier.size(AppTheme.paddings.padding8))
        // The action bar gets its own modifier with a background and full width, not the
        // caller's modifier.
        GalrotixActionBar(
            galrotixActionBarConfig =
            ActionBarConfig.SingleAction(
                false,
                action = {
                    GalrotixButton(
                        type = ButtonType.Brand,
                        size = ImageSize.Large,
                        content =
                        ButtonContent.Pill(
                            title = stringResource(R.string.increase_balance_button_label)
                        ),
                        onClick = onPaymentClick,
                        modifier = Modifier.fillMaxWidth(),
                        state =
                        when {
                            // Loading is checked first, so the spinner state wins even when the
                            // amount is too small. For example, amount 50 while loading gives
                            // Loading, not Disabled.
                            isLoadingTopUpAmounts -> ButtonState.Loading
                            // Amounts below 100 disable the pay button. For example, 99 gives
                            // Disabled and 100 gives Enabled.
                            amount < 100 -> ButtonState.Disabled
                            else -> ButtonState.Enabled
                        }
                    )
                }
            ),
            modifier =
            Modifier
                .background(AppTheme.colors.surface.primary)
                .fillMaxWidth(),
        )
    }
}
