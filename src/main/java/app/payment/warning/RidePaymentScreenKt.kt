package app.payment.warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.localized
import app.payment.ui.PaymentPromotionUiModel
import app.payment.ui.RidePaymentUiModel
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.ui.topappbar.TrailingCircularButtonConfig
import compose.extension.annotatedString
import payment.ui.components.PaymentMethods
import payment.ui.components.RidePaymentBottomScaffold
import taxi.tap30.ride.payment.R

/**
 * Stateless ride payment screen. Every user action is passed back through a callback, and the
 * screen holds no state of its own. creditServicesText and cashText default to null and are
 * forwarded to PaymentMethods unchanged.
 */
@Composable
fun RidePaymentScreen(
    state: RidePaymentUiModel,
    paymentPromotion: PaymentPromotionUiModel?,
    onCreditClick: () -> Unit,
    onTopUpClick: (Int) -> Unit,
    onDebitClick: () -> Unit,
    onCashClicked: () -> Unit,
    onInfoClick: () -> Unit,
    onPaymentButtonClick: () -> Unit,
    onPaymentPromotionClick: () -> Unit,
    onBackPress: () -> Unit,
    onDirectDebitClicked: () -> Unit,
    onCreditServicesClick: (Boolean) -> Unit,
    buttonEnabled: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
    creditServicesText: String? = null,
    cashText: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme2.colors.surface.primary)
            .statusBarsPadding()
            .clickableWithNoRipple(),
    ) {
        // Weight 1 lets the fare row fill the width between the back button and the info action,
        // so the fare stays centred between them.
        GalrotixNewTopAppBar(
            TopAppBarBehavior.FixedCustom(
                onNavigationButtonClick = onBackPress,
                showNavigationButton = true,
                customContent = {
                    // Spoken description of the fare, formatted without thousands spacing
                    val rideCostText = stringResource(
                        R.string.ride_cost_with_amount_title,
                        state.passengerShare.localized(withSeparators = false)
                    )
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The contentDescription replaces the spoken text. Screen readers get the
                        // amount without thousands spacing, while the visible bold amount keeps
                        // the grouped form.
                        Text(
                            modifier = Modifier.semantics { contentDescription = rideCostText },
                            text = stringResource(R.string.ride_cost_with_amount_title).annotatedString(
                                argument = state.passengerShare.localized(withSeparators = true),
                                style = SpanStyle(
                                    color = AppTheme2.colors.content.primary
                                )
                            ),
                            color = AppTheme2.colors.content.tertiary,
                            style = AppTheme2.typography.headline.xSmall
                        )
                    }
                },
                trailingType = TopAppTrailingAction.SingleButtonTrailingAction(
                    config = TrailingCircularButtonConfig(
                        icon = AppTheme2.icons.outlined.circledInfo,
                        onClick = onInfoClick
                    ),
                    contentDescription = stringResource(R.string.ride_receipt_details_label)
                ),
                showDivider = true,
            )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme2.colors.surface.primary)
                .padding(horizontal = AppTheme2.paddings.padding16)
                .padding(bottom = AppTheme2.paddings.padding16)
        ) {
            // Arguments are positional, so their order must match the parameter order of
            // PaymentMethods. Weight 1 gives the list the height left over after the bottom
            // scaffold is measured, which keeps the scaffold at the bottom.
            PaymentMethods(
                paymentPromotion,
                onPaymentPromotionClick,
                state,
                onDebitClick,
                onDirectDebitClicked,
                onCreditServicesClick,
                onCreditClick,
                onCashClicked,
                creditServicesText,
                cashText,
                Modifier.weight(1f)
            )

            // Header, content, button, colours and icons all come from the same paymentState, so
            // they change together when that state changes.
            RidePaymentBottomScaffold(
                headerContent = {
                    state.paymentState.BottomBarHeader(state.passengerShare)
                },
                bottomContent = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // onCheckedChange defaults to a no-op, so ticking the terms does nothing
                        // unless the caller supplies a handler.
                        state.paymentState.BottomBarContent(
                            amount = state.passengerShare,
                            onTopUpClick = onTopUpClick,
                            detailsOpened = onCheckedChange,
                            modifier = Modifier,
                        )
                        // Enablement comes from the buttonEnabled parameter, not from
                        // paymentState.
                        state.paymentState.BottomBarButton(
                            buttonEnabled,
                            onPaymentButtonClick,
                            Modifier,
                        )
                    }
                },
                background = state.paymentState.backgroundColor(),
                imageRes = state.paymentState.icon,
                imageUrl = state.paymentState.overlayIcon,
                placeholderRes = state.paymentState.overlayIconRes,
                modifier = Modifier
            )
        }
    }
}
