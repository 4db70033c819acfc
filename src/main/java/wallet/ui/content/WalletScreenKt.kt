/*
 * Draws the wallet screen as one vertically scrolling column: an app bar, an optional payment
 * promotion, the balance card, an optional credit card, then a provider-switching section. The
 * function keeps no state except the scroll position. Every click goes out through the caller's
 * lambdas, so the caller owns navigation, selection and retries. The provider section only appears
 * when the credit state allows switching and credit is enabled. It then follows the alvoRa
 * resource: content on Success, shimmer placeholders on Loading, and an error spot with a retry
 * button for any other state.
 */
package wallet.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import app.bnpl.ui.BnplProviderUiModel
import app.bnpl.ui.BnplSettingsUiModel
import app.bnpl.ui.PaymentPromotionUiModel
import app.bnpl.ui.WalletStateUiModel
import app.compose.component.HorizontalShimmer
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.spot.HaminErrorSpot
import designsystem.spot.SpotLevel
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import payment.promotion2.PaymentPromotionCard
import sizing.SizeVariant
import taxi.tap30.wallet.R
import wallet.ui.components.BnplProvidersCard
import wallet.ui.components.CreditCard
import wallet.ui.components.WalletAppBar
import wallet.ui.components.WalletCard

/**
 * isCreditCardEnabled does two jobs here. It is passed to CreditCard as hideServiceSwitch, and it
 * also gates the provider section further down. So when it is true the card hides its switch and
 * the section below may appear. When it is false the card keeps its switch and the section never
 * shows, whatever alvoRa holds.
 */
@Composable
fun WalletScreenContent(
    state: WalletStateUiModel,
    paymentPromotion: PaymentPromotionUiModel?,
    onBackClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    onDirectDebitClick: () -> Unit,
    onIncreaseBalanceClick: (hasWarning: Boolean) -> Unit,
    onCreditCardClick: (hasIssue: Boolean) -> Unit,
    onMoreProvidersClick: () -> Unit,
    onPromotionClick: () -> Unit,
    alvoRa: Resource<BnplSettingsUiModel>,
    isCreditCardEnabled: Boolean,
    onBnplServicesRetryClick: () -> Unit,
    onProviderClick: (BnplProviderUiModel) -> Unit,
    bnplTitle: String?,
    modifier: Modifier = Modifier
) {
    // fillMaxSize plus verticalScroll lets the whole column scroll once its cards are taller than
    // the screen. rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletAppBar(
            onBackClick = onBackClick,
            onTransactionsClick = onTransactionsClick
        )
        // Each block below is followed by a 16 padding spacer, so sections stay evenly spaced
        // whichever optional blocks are present.
        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
        // A null promotion skips both the card and its trailing spacer. The wallet card then sits
        // one gap, not two, below the app bar. toColorInt parses the colour strings and throws
        // IllegalArgumentException on a string it cannot parse, so malformed colours fail at
        // composition.
        paymentPromotion?.let { promotion ->
            PaymentPromotionCard(
                icon = promotion.icon,
                text = promotion.title,
                buttonLabel = promotion.buttonLabel,
                backgroundColor = Color(
                    color = promotion.backgroundColor.toColorInt()
                ),
                borderColor = Color(
                    color = promotion.borderColor.toColorInt()
                ),
                buttonState = promotion.buttonState,
                onClick = onPromotionClick,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
            )
            Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
        }
        // The balance card is always shown. It reads only debitState, and its increase-balance
        // callback keeps the Boolean warning flag chosen by the card.
        WalletCard(
            balance = state.debitState.balance,
            directDebitState = state.debitState.directDebitConfig,
            onIncreaseBalanceClick = onIncreaseBalanceClick,
            onDirectDebitClick = onDirectDebitClick,
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16)
        )
        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
        // A null creditState shows no credit card. It also makes the check below false, so the
        // provider section is skipped as well.
        state.creditState?.let { credit ->
            CreditCard(
                state = credit,
                onCardClick = onCreditCardClick,
                onMoreProvidersClick = onMoreProvidersClick,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16),
                hideServiceSwitch = isCreditCardEnabled
            )
        }

        // The "== true" comparison treats a null creditState the same as false. Example:
        // creditState null with isCreditCardEnabled true still shows nothing here.
        if (state.creditState?.canSwitchServices == true && isCreditCardEnabled) {
            when (alvoRa) {
                is Success -> {
                    // Both a null payload and an empty provider list render nothing, not even the
                    // label. This avoids a heading with no choices under it.
                    alvoRa.data?.let { settings ->
                        if (settings.providers.isNotEmpty()) {
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = GalrotixTheme.paddings.padding24)
                                    .padding(top = GalrotixTheme.paddings.padding16),
                                style = GalrotixTheme.typography.label.medium,
                                text = stringResource(R.string.change_credit_service_label)
                            )
                            androidx.compose.foundation.layout.Spacer(
                                modifier = Modifier
                                    .size(GalrotixTheme.paddings.padding16)
                            )
                            // bnplTitle is passed through as selectedId; this function does no
                            // lookup against settings.providers.
                            BnplProvidersCard(
                                settings = settings,
                                onProviderClick = onProviderClick,
                                selectedId = bnplTitle,
                                modifier = Modifier
                            )
                        }
                    }
                }

                // The shimmer mirrors the Success layout: one short bar in place of the label, a
                // 16 gap, then provider rows. This keeps the height change small when data
                // arrives.
                Loading -> {
                    // The modifier fixes the outer width at 120dp before padding. The 24
                    // horizontal padding on each side is then taken out of that 120dp rather than
                    // added to it.
                    HorizontalShimmer(
                        height = 24.dp,
                        width = 120.dp,
                        gradientWidth = 48.dp,
                        shape = GalrotixTheme.shapes.round16,
                        highlightColor = GalrotixTheme.colors.surface.primary,
                        baseColor = GalrotixTheme.colors.surface.secondary,
                        modifier = Modifier
                            .width(120.dp)
                            .padding(horizontal = GalrotixTheme.paddings.padding24)
                            .padding(top = GalrotixTheme.paddings.padding16)
                    )
                    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
                    // Two placeholder rows are drawn whatever the real provider count turns out to
                    // be. Each is 68dp tall with 8dp below, so they take 152dp in total.
                    repeat(2) {
                        HorizontalShimmer(
                            height = 68.dp,
                            width = 480.dp,
                            gradientWidth = 420.dp,
                            shape = GalrotixTheme.shapes.round16,
                            highlightColor = GalrotixTheme.colors.surface.primary,
                            baseColor = GalrotixTheme.colors.surface.secondary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 8.dp)
                        )
                    }
                }

                else -> {
                    // The Box with fillMaxWidth and Center alignment centres the narrower error
                    // column across the screen width.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.padding(
                                horizontal = GalrotixTheme.paddings.padding24
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .height(GalrotixTheme.paddings.padding16),
                            )
                            HaminErrorSpot(
                                icon = GalrotixTheme.icons.filled.info,
                                size = SizeVariant.Large,
                                level = SpotLevel.Low,
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(GalrotixTheme.paddings.padding8),
                            )

                            // The title is null, so only the description string is shown, centred
                            // by CenterTextAlignment.
                            GalrotixParagraph(
                                config = GalrotixParagraphConfig(
                                    layout = TextAlignment.CenterTextAlignment,
                                    title = null,
                                    description = stringResource(
                                        taxi.tap30.R.string.errorparser_internetconnectionerror
                                    ),
                                ),
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(GalrotixTheme.paddings.padding8),
                            )
                            // Retry only calls onBnplServicesRetryClick. This composable does not
                            // reset alvoRa to Loading itself; what shows next depends on the
                            // resource the caller passes back.
                            GalrotixButton(
                                type = ButtonType.Ghost,
                                size = ImageSize.Medium,
                                content = ButtonContent.Pill(
                                    title = stringResource(taxi.tap30.R.string.tara_retry),
                                ),
                                onClick = onBnplServicesRetryClick
                            )
                        }
                    }
                }
            }
        }
        // The trailing spacer always adds bottom room after the last section, whether or not the
        // provider section was drawn.
        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
    }
}
