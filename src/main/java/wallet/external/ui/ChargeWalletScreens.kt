/*
 * Draws the bottom-sheet content for charging a wallet or paying through one, driven entirely by
 * the view model's State. ChargeWalletScreen switches on the payment status. When idle it shows
 * the wallet picker and submit button from WalletLists. While loading, after a failure or after a
 * success it shows an animated icon with a caption instead. WalletLists fills a lazy list through
 * buildWalletItems, which maps each wallet entry to a WalletSelectionItem. Taps go back through
 * setSelectedWallet and the button calls submitPayment, so updated selection and status arrive as
 * a new state on recomposition.
 */
package wallet.external.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.designsystem.grabber.Grabber as BottomSheetHandle
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ui.animatedicon.AnimatedCheckMark
import app.ui.animatedicon.AnimatedExclamationCircle
import app.ui.animatedicon.RotatingProgressIndicator
import app.ui.badge.ProviderHealthUiModel
import app.ui.theme.bottomSheetPaddings
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.wallet.external.R
import externalwallet.WalletItemState
import wallet.external.ui.ExternalWalletViewModel.State as ChargeWalletState

/**
 * Stacks a drag handle above a body that animates between payment statuses; isPayment and both
 * callbacks are only passed through to WalletLists for the idle body.
 */
@Composable
fun ChargeWalletScreen(
    state: ChargeWalletState,
    isPayment: Boolean,
    setSelectedWallet: (WalletItemState) -> Unit,
    submitPayment: () -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.size(8.dp))
        // The lambda's it is the target status captured for each transition, so the outgoing body
        // keeps rendering its old status while animating out. Fields such as shouldPayMore and
        // walletPaymentAmount are still read from the current state.
        AnimatedContent(state.paymentStatus, contentAlignment = Alignment.BottomEnd) {
            Column(
                Modifier.fillMaxWidth(),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                // A Failure with a null title still shows the exclamation icon, with an empty
                // caption under it.
                when (it) {
                    is Failure<*> -> {
                        AnimatedExclamationCircle()
                        Spacer(modifier = Modifier.size(16.dp))
                        Text(
                            text = it.title.orEmpty(),
                            color = GalrotixTheme.colors.content.secondary,
                            style = GalrotixTheme.typography.label.small,
                            textAlign = TextAlign.Center
                        )
                    }

                    is Idle -> WalletLists(state, isPayment, setSelectedWallet, submitPayment)

                    is Loading -> {
                        // The hidden caption gives the loading body roughly the same height as the
                        // failure and success bodies, so AnimatedContent resizes less when
                        // switching between them.
                        RotatingProgressIndicator()
                        Spacer(modifier = Modifier.size(16.dp))
                        // Fully transparent, but still takes up its space
                        Text(
                            text = stringResource(R.string.payment_is_processing),
                            color = GalrotixTheme.colors.content.secondary,
                            style = GalrotixTheme.typography.label.small,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.alpha(0f)
                        )
                    }

                    is Success<*> -> {
                        AnimatedCheckMark()
                        Spacer(modifier = Modifier.size(16.dp))
                        // When shouldPayMore is set, the success caption embeds
                        // walletPaymentAmount formatted by localized as a toman value; otherwise a
                        // fixed success string is shown.
                        if (state.shouldPayMore) {
                            val amount = localized(state.walletPaymentAmount, isTomanCurrency = true)
                            Text(
                                text = stringResource(
                                    R.string.charge_is_successful_with_pay_more,
                                    amount
                                ),
                                color = GalrotixTheme.colors.content.secondary,
                                style = GalrotixTheme.typography.label.small,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.charge_is_successful),
                                color = GalrotixTheme.colors.content.secondary,
                                style = GalrotixTheme.typography.label.small,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
    // This spacer is emitted after the padded Column into whatever layout calls this function, so
    // where the extra 8 dp lands depends on that parent.
    Spacer(Modifier.size(8.dp))
}

/**
 * Emits its children straight into the caller's scope, the inner Column of the idle body, so the
 * title, list and button stack vertically there with no container of their own.
 */
@Composable
fun WalletLists(
    state: ChargeWalletState,
    isPayment: Boolean,
    setSelectedWallet: (WalletItemState) -> Unit,
    submitPayment: () -> Unit,
) {
    Text(
        text = stringResource(R.string.payment_increase_credit),
        style = GalrotixTheme.typography.label.medium,
        textAlign = TextAlign.Center
    )
    // Padding on an empty Spacer applies to both sides, so the gap it leaves is twice padding16 in
    // each direction.
    Spacer(
        Modifier.padding(GalrotixTheme.paddings.padding16)
    )
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16)
    ) {
        buildWalletItems(state, setSelectedWallet)
    }
    Spacer(
        Modifier.size(16.dp)
    )
    // The title switches between the payment string and the increase-credit string on isPayment.
    // The button shows its loading state while either state.ipgUrl or state.taraPaymentStatus is
    // Loading, and it is enabled in every other case.
    GalrotixButton(
        type = ButtonType.Primary,
        size = ImageSize.Large,
        content = ButtonContent.Pill(
            title = if (isPayment) {
                stringResource(R.string.payment)
            } else {
                stringResource(R.string.payment_increase_credit)
            }
        ),
        onClick = submitPayment,
        modifier = Modifier.fillMaxWidth(),
        state = if (state.ipgUrl is Loading || state.taraPaymentStatus is Loading) {
            ButtonState.Loading
        } else {
            ButtonState.Enabled
        }
    )
}

/**
 * Adds one list item per externalWallets entry, keyed by the entry's key so Compose keeps each
 * row's identity and selection animation when the list changes. Those keys must be unique within
 * the list, or LazyColumn throws. Every row reports a null content type, so all rows share one
 * reuse pool.
 */
fun LazyListScope.buildWalletItems(
    state: ChargeWalletState,
    setSelectedWallet: (WalletItemState) -> Unit,
) {
    items(
        count = state.externalWallets.size,
        key = { index -> state.externalWallets[index].key },
        contentType = { null },
    ) {
        // The entry is read again by index at composition time, so the list in state must still
        // hold that index. Bank card, Tara and direct debit rows use fixed string and drawable
        // resources. External wallet rows use the wallet's own name, balance text and remote icon
        // URL. Only the direct debit row passes provider health and can be disabled through
        // isDisabled; the others use WalletSelectionItem's defaults for those parameters.
        when (val wallet = state.externalWallets[it]) {
            is WalletItemState.BankCardItem -> WalletSelectionItem(
                title = stringResource(R.string.bank_card),
                subTitle = stringResource(R.string.pay_by_bank_card),
                isSelected = wallet.selected,
                onClick = { setSelectedWallet(wallet) },
                imageUrl = null,
                iconRes = R.drawable.ic_bank_ipg,
                iconContentDescription = stringResource(R.string.bank_card),
            )

            is WalletItemState.TaraItem -> WalletSelectionItem(
                title = stringResource(R.string.tara_wallet_title),
                subTitle = stringResource(R.string.pay_by_tara),
                isSelected = wallet.selected,
                onClick = { setSelectedWallet(wallet) },
                imageUrl = null,
                iconRes = R.drawable.ic_tara_colored,
                iconContentDescription = stringResource(R.string.pay_by_tara),
            )

            is WalletItemState.DirectDebitItem -> WalletSelectionItem(
                title = stringResource(R.string.direct_debit_instant_pay_title),
                subTitle = stringResource(R.string.pay_by_direct_debit_description),
                isSelected = wallet.selected,
                onClick = { setSelectedWallet(wallet) },
                imageUrl = null,
                iconRes = R.drawable.ic_direct_debit_logo,
                iconContentDescription = stringResource(R.string.pay_by_direct_debit_description),
                item = wallet.providerHealth,
                enabled = !wallet.isDisabled

            )

            is WalletItemState.ExternalWalletItem -> WalletSelectionItem(
                title = wallet.walletName,
                subTitle = wallet.balanceText,
                isSelected = wallet.selected,
                onClick = { setSelectedWallet(wallet) },
                imageUrl = wallet.walletIcon,
                iconRes = null,
                iconContentDescription = stringResource(
                    R.string.increase_balance_with_external_wallet_label,
                    wallet.walletName
                ),
            )
        }
    }
}
