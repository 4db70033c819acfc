/*
 * Holds the credit payment method's display state and turns it into localized text and an optional
 * status badge for Compose screens. The composable helpers read resources, so they must run inside
 * composition. statusUiModel reuses stateLabel and gives a provider-health badge priority over the
 * state badge. isDisabled depends on provider health alone.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.badge.ProviderHealthUiModel
import taxi.tap30.ride.payment.R

data class CreditUiModel(
    val balance: Long,
    val debt: Long?,
    val state: CreditState,
    val provider: ProviderUiModel?,
    val canSwitchProvider: Boolean = false,
    /* Penalty amount when overdue. Null shows the plain overdue label. */
    val penalty: Long? = null,
    val providerHealth: ProviderHealthUiModel? = null,
) {

    data class ProviderUiModel(
        val name: String,
        val icon: String?,
    )

    enum class CreditState {
        Eligible,
        Sufficient,
        Insufficient,
        Debt,
        Overdue,
    }

    @Composable
    fun stateLabel(): String = when (state) {
        CreditState.Eligible -> stringResource(R.string.new_bnpl_label)
        CreditState.Sufficient -> stringResource(R.string.enough_balance_badge_label)
        CreditState.Insufficient -> stringResource(R.string.not_enough_balance_badge_label)
        CreditState.Debt -> stringResource(R.string.has_debt_badge_label)
        CreditState.Overdue ->
            if (penalty == null) stringResource(R.string.overdue_badge_label)
            else stringResource(R.string.credit_is_penalty_status_label)
    }

    @Composable
    fun label() = if (provider == null) {
        stringResource(id = R.string.credit_label)
    } else {
        stringResource(id = R.string.credit_label_provider, provider.name)
    }

    // A provider-health badge takes precedence; an eligible credit shows no state badge.
    @Composable
    fun statusUiModel(): MethodStatusUiModel? {
        providerHealth?.inRideBadge()?.let { return it }

        val label = stateLabel()
        // Debt and Overdue both fall to the else branch, so they share the negative tone.
        val theme = when (state) {
            CreditState.Eligible -> BadgeTone.Accent
            CreditState.Sufficient -> BadgeTone.Positive
            CreditState.Insufficient -> BadgeTone.Neutral
            else -> BadgeTone.Negative
        }
        return if (state == CreditState.Eligible) null else MethodStatusUiModel(
            label = label,
            theme = theme,
        )
    }

    fun isDisabled(): Boolean = providerHealth?.isDisable == true
}
