/*
 * Describes the debit payment method for Compose screens. The sufficient flag drives both the
 * badge label and its tone, and DirectDebitState maps each direct-debit state to a string resource
 * plus theme colours. statusUiModel builds its badge from stateLabel, so both read the same flag,
 * and unlike the credit model it always returns a badge.
 */
package app.payment.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.badge.ProviderHealthUiModel
import taxi.tap30.ride.payment.R

data class DebitUiModel(
    val sufficient: Boolean,
    val balance: Long,
    val directDebit: DirectDebitState?,
    val directDebitHealth: ProviderHealthUiModel? = null,
) {
    /**
     * Because this is declared in the body, it is not a constructor property and takes no part in
     * equals, copy or destructuring.
     */
    @StringRes val labelRes: Int = R.string.sollafen_debit_label

    @Composable
    fun stateLabel(): String {
        return if (sufficient)
            stringResource(R.string.enough_balance_badge_label)
        else
            stringResource(R.string.not_enough_balance_badge_label)
    }

    @Composable
    fun statusUiModel(): MethodStatusUiModel {
        val label = stateLabel()
        // Only two tones are possible here: positive when sufficient, neutral otherwise.
        val theme = if (sufficient) BadgeTone.Positive else BadgeTone.Neutral

        return MethodStatusUiModel(
            label = label,
            theme = theme,
        )
    }

    enum class DirectDebitState(val resource: Int) {
        NeedsUpgrade(R.string.direct_debit_needs_update_state_label),
        Active(R.string.direct_debit_enabled_state_label),
        Inactive(R.string.direct_debit_disabled_state_label),
        DailyReachLimit(R.string.direct_debit_daily_limit_state_label),
        Expire(R.string.direct_debit_expired_state_label);

        val backgroundColor: Color
            @Composable
            get() = when (this) {
                NeedsUpgrade -> GalrotixTheme.colors.surface.warningLight
                else -> GalrotixTheme.colors.surface.secondary
            }

        val color: Color
            /**
             * The when lists every constant with no else, so a new state will not compile until it
             * gets a colour here. Only Expire uses the negative colour.
             */
            @Composable
            get() = when (this) {
                Active -> GalrotixTheme.colors.content.secondary
                Inactive -> GalrotixTheme.colors.content.secondary
                DailyReachLimit -> GalrotixTheme.colors.content.secondary
                Expire -> GalrotixTheme.colors.content.negative
                NeedsUpgrade -> GalrotixTheme.colors.content.warning
            }
    }
}
