/*
 * Draws the wallet's credit card: a gradient-backed payment card scaffold whose header and pill
 * button change with the ProviderStateUiModel variant, followed by an optional divider and
 * services row. Taps leave through two callbacks. A tap on the card body reports
 * onCardClick(true), but only while the value returned by cardClickable() enables it. The pill
 * button reports onCardClick(false). onMoreProvidersClick is handed to CreditServicesRow.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import app.bnpl.ui.ProviderStateUiModel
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
 * Two-stop lavender gradient. Brush.linearGradient is given no start or end here, so Compose's
 * defaults run it diagonally across the whole area it fills.
 */
val cardGradientBrush: Brush =
    Brush.linearGradient(
        colors =
            listOf(
                Color(0xFFF3F2FE),
                Color(0xFFDBD7FF),
            ),
    )

@Composable
fun CreditCard(
    state: ProviderStateUiModel,
    onCardClick: (isCreditActivated: Boolean) -> Unit,
    onMoreProvidersClick: () -> Unit,
    modifier: Modifier = Modifier,
    hideServiceSwitch: Boolean = false,
) {
    PaymentCardScaffold(
        label = stringResource(R.string.credit_providers_labels),
        background = cardGradientBrush,
        modifier = modifier,
        content = {
            val isCardClickable = cardClickable()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inner column that makes the header, the pill button and the trailing spacing one
                // no-ripple tap target. It passes true so the caller can tell a body tap from the
                // button's false.
                Column(
                    modifier =
                        Modifier
                            .clickableWithNoRipple(enabled = isCardClickable, onClick = {
                                onCardClick(true)
                            }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier =
                            Modifier
                                .padding(horizontal = GalrotixTheme.paddings.padding16)
                                .padding(top = GalrotixTheme.paddings.padding16),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Each variant builds its own header from its own data. Active shows
                        // balance and provider health. Eligible shows its threshold.
                        // RegistrationPromotion shows maxThreshold as the amount. Penalty and
                        // Overdue show only provider details.
                        when (state) {
                            is ProviderStateUiModel.Active ->
                                ActiveCreditHeader(
                                    amount = state.balance,
                                    provider = state.providerDetails,
                                    health = state.providerHealth,
                                )

                            is ProviderStateUiModel.Eligible -> EligibleCreditHeader(state.threshold, state.providerDetails)
                            is ProviderStateUiModel.RegistrationPromotion ->
                                RegistrationPromotionCreditHeader(
                                    amount = state.maxThreshold,
                                    provider = state.providerDetails,
                                )

                            is ProviderStateUiModel.Penalty -> PenalizedCreditHeader(provider = state.providerDetails)
                            is ProviderStateUiModel.Overdue -> OverdueCreditHeader(provider = state.providerDetails)
                        }
                    }
                    // Small gap between the header and the pill button.
                    Spacer(Modifier.size(GalrotixTheme.paddings.padding4))
                    // Active, Overdue and Penalty get a receipt pill with a chevron. Every other
                    // variant falls to the activate pill, which for the variants matched above
                    // means Eligible and RegistrationPromotion. Both pills call
                    // onCardClick(false), so the caller must use the state, not the argument, to
                    // know which pill was pressed.
                    if (state is ProviderStateUiModel.Active ||
                        state is ProviderStateUiModel.Overdue ||
                        state is ProviderStateUiModel.Penalty
                    ) {
                        GalrotixButton(
                            type = ButtonType.Ghost,
                            size = ImageSize.Small,
                            content =
                                ButtonContent.Pill(
                                    title = stringResource(R.string.credit_receipt_label),
                                    iconContent =
                                        ButtonIcon.ButtonIconValue(icon = GalrotixTheme.icons.outlined.chevronRight),
                                ),
                            modifier =
                                Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                            onClick = { onCardClick(false) },
                        )
                    } else {
                        // The activate pill has a title but no icon, unlike the receipt pill.
                        GalrotixButton(
                            onClick = { onCardClick(false) },
                            type = ButtonType.Ghost,
                            size = ImageSize.Small,
                            content =
                                ButtonContent.Pill(
                                    title = stringResource(R.string.activate_label),
                                ),
                            modifier =
                                Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                        )
                    }
                    // Bottom spacing sits inside the clickable column, so the empty band below the
                    // button still counts as a card-body tap.
                    Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
                }
                // Both conditions must hold for the row to appear. For example, canSwitchServices
                // = true with hideServiceSwitch = true shows neither the divider nor the row. It
                // also stays hidden whenever the state disallows switching, whatever the flag.
                if (state.canSwitchServices && !hideServiceSwitch) {
                    // The divider is padded horizontally only, so it sits flush against the column
                    // above and the services row below.
                    GalrotixDivider(
                        type =
                            DividerType.Medium(
                                verticalPadding = false,
                                horizontalPadding = true,
                            ),
                    )
                    // This row lies outside the clickable column, so taps on it never reach
                    // onCardClick.
                    CreditServicesRow(onMoreProvidersClick)
                }
            }
        },
    )
}
