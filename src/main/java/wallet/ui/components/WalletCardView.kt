/*
 * Draws the wallet payment card: a scaffold with a fixed two-stop gradient holds a tappable upper
 * section showing the balance and an increase-balance pill button, then a divider and a direct
 * debit row. The upper section and the button both report to the same increase-balance callback
 * and pass different booleans, while the direct debit row forwards its own callback unchanged. No
 * state is held here; the parameters drive everything.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.DirectDebitStateUiModel
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import taxi.tap30.wallet.R

/**
 * Declared at top level, so it is built once and every composition reuses the same brush; the
 * lighter colour is the first stop.
 */
val walletColor = Brush
    .linearGradient(
        listOf(
            Color(0xFFFFF0E9),
            Color(0xFFFFE1D3)
        )
    )

/**
 * directDebitState may be null and is passed through to DirectDebitRow unchanged.
 */
@Composable
fun WalletCard(
    balance: Long,
    directDebitState: DirectDebitStateUiModel?,
    onIncreaseBalanceClick: (fetchBalance: Boolean) -> Unit,
    onDirectDebitClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    PaymentCardScaffold(
        label = stringResource(id = R.string.wallet_label),
        background = walletColor,
        modifier = modifier
    ) {
        // When this is false the upper section ignores taps, but the increase-balance button still
        // responds.
        val clickable = cardClickable()
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
        ) {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .clickableWithNoRipple(
                            enabled = clickable,
                            onClick = { onIncreaseBalanceClick(true) }
                        )

            ) {
                // Horizontal and top padding of 16 line the header up with the button below.
                WalletHeader(balance, Modifier.padding(horizontal = GalrotixTheme.paddings.padding16).padding(top = GalrotixTheme.paddings.padding16))

                Spacer(
                    modifier = Modifier
                        .size
                            (size = GalrotixTheme.paddings.padding4)
                )

                // The button sits inside the clickable column and has its own onClick, which
                // passes false.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = stringResource(
                            id = R.string.increase_balance_label
                        ),
                        iconContent = ButtonIcon.ButtonIconVector(
                            icon = GalrotixTheme.icons.outlined.plus
                        )
                    ),
                    modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                    onClick = { onIncreaseBalanceClick(false) }
                )

                // Bottom gap before the divider.
                Spacer(
                    modifier = Modifier
                        .size
                            (size = GalrotixTheme.paddings.padding16)
                )
            }
            GalrotixDivider(type = DividerType.Medium(false, true))
            // This row sits outside the clickable column, so tapping it does not trigger the
            // increase-balance callback.
            DirectDebitRow(directDebitState = directDebitState ,onClick = onDirectDebitClick)
        }
    }
}
