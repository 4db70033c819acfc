/*
 * Describes the three kinds of payment card a Compose screen can draw. Each variant of the sealed
 * interface supplies a title, a button label and whether the button shows, a balance, a
 * gradient-and-pattern background, a vector icon and an optional icon URL. Text comes from
 * stringResource inside the composable getters, so these getters must be called during composition
 * and their results not cached across configuration changes. A balance is either an Amount
 * carrying title, value, unit and tag strings, or Hidden.
 */
package app.paymentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

@Immutable
sealed interface PaymentCardUiModel {

    /**
     * Each variant derives this from its own constructor flag, directly in one case and inverted
     * in the others.
     */
    val isButtonVisible: Boolean
    @Composable
    fun buttonTitle(): String?

    @Composable
    fun title(): String

    /**
     * Callers must handle both CardBalance.Amount and CardBalance.Hidden, because two variants can
     * return Hidden.
     */
    @Composable
    fun balance() : CardBalance

    @Composable
    fun background(): CardBackground

    /**
     * Every variant shown returns a non-null icon, even though the interface allows null.
     */
    @Composable
    fun icon(): ImageVector?


    @Composable
    fun iconUrl(): String?

    data class SollafenWallet(
        val balanceValue: Long,
        val buttonVisible: Boolean,
        val hasDirectDebitContract: Boolean
    ) : PaymentCardUiModel {
        // Passes the constructor flag through unchanged.
        override val isButtonVisible: Boolean
            get() = buttonVisible

        @Composable
        override fun buttonTitle(): String {
            return stringResource(id = R.string.payment_automaic_charge)
        }

        @Composable
        override fun title(): String {
            return stringResource(id = R.string.payment_sollafen_wallet_card_title)
        }

        @Composable
        override fun balance(): CardBalance {
            // The wallet always shows an amount. For example, balanceValue 50000 becomes
            // Amount(amount = 50000) with the toman unit string.
            return CardBalance.Amount(
                title = stringResource(id = R.string.payment_sollafen_wallet_balance),
                amount = balanceValue,
                unit = stringResource(id = R.string.stretched_toman),
                tag = "Payment_SOLLAFEN_CARD_WALLET_BALANCE"
            )
        }

        @Composable
        override fun background(): CardBackground {
            // Only the two gradient colours and the pattern drawable differ between variants; the
            // CardBackground shape is the same.
            return CardBackground(
                gradient = AcceptButtonState(
                    leftColor = ColorPalette.reddishBanana,
                    rightColor = ColorPalette.pomtini
                ),
                patternImageRes = R.drawable.payment_sollafen_wallet_pattern
            )
        }

        @Composable
        override fun icon(): ImageVector {
            return GalrotixTheme.icons.filled.sollafen
        }

        @Composable
        override fun iconUrl(): String? {
            return null
        }
    }


    /**
     * balanceValue is nullable so a missing balance can be hidden rather than shown as zero.
     * iconUrl defaults to null.
     */
    data class Bnpl(
        val balanceValue: Long?,
        val isSettleButtonVisible: Boolean,
        val iconUrl: String? = null
    ) : PaymentCardUiModel {
        override val isButtonVisible: Boolean
            get() = !isSettleButtonVisible

        @Composable
        override fun buttonTitle(): String {
            return stringResource(id = R.string.payment_bnpl_services)
        }

        @Composable
        override fun title(): String {
            return stringResource(id = R.string.payment_bnpl_card_title)
        }

        @Composable
        override fun balance(): CardBalance {
            // For example, 120000 yields Amount(amount = 120000), while null falls through the
            // elvis to CardBalance.Hidden.
            return balanceValue?.let {
                 CardBalance.Amount(
                    title = stringResource(id = R.string.payment_bnpl_balance),
                    amount = it,
                    unit = stringResource(id = R.string.stretched_toman),
                    tag = "Payment_BNPL_BALANCE"
                )
            } ?: CardBalance.Hidden
        }

        @Composable
        override fun background(): CardBackground {
            return CardBackground(
                gradient = AcceptButtonState(
                    leftColor = ColorPalette.exoticLilac,
                    rightColor = ColorPalette.coldBlue
                ),
                patternImageRes = R.drawable.payment_bnpl_pattern
            )
        }

        @Composable
        override fun icon(): ImageVector {
            return GalrotixTheme.icons.filled.alarmClock
        }

        @Composable
        override fun iconUrl(): String? {
            // This refers to the constructor property, not the function of the same name. It makes
            // this the only variant whose URL can be non-null.
            return iconUrl
        }
    }

    data class Tara(
        val isPromotion: Boolean
    ) : PaymentCardUiModel {
        /**
         * A promotional card hides its button.
         */
        override val isButtonVisible: Boolean
            get() = !isPromotion

        @Composable
        override fun buttonTitle(): String {
            return stringResource(id = R.string.payment_tara_settings)
        }

        @Composable
        override fun title(): String {
            return stringResource(id = R.string.payment_tara_card_title)
        }

        @Composable
        override fun balance(): CardBalance {
            // This variant never shows a balance, whatever its state.
            return CardBalance.Hidden
        }

        @Composable
        override fun background(): CardBackground {
            return CardBackground(
                gradient = AcceptButtonState(
                    leftColor = ColorPalette.purpleSprings,
                    rightColor = ColorPalette.pomeloRed
                ),
                patternImageRes = R.drawable.payment_tara_pattern
            )
        }

        @Composable
        override fun icon(): ImageVector {
            return GalrotixTheme.icons.filled.tara
        }

        @Composable
        override fun iconUrl(): String? {
            return null
        }
    }
}
