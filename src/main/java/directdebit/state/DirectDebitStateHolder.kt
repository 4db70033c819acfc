/*
 * Holds two helpers over DirectDebitCreditStates: a loaded check, and a renderer that picks which
 * slot composable to call for each state. For a registered contract, the renderer turns the status
 * into a label string before handing it on.
 */
package directdebit.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import directdebit.credit.DirectDebitCreditStates
import taxi.sollafen.passenger.feature.directdebit.AutoCharge
import taxi.sollafen.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.feature.directdebit.R

/** A direct-debit state counts as loaded once it is no longer Unknown. */
object DirectDebitStateHolder {
    fun isLoaded(state: DirectDebitCreditStates): Boolean = state !is DirectDebitCreditStates.Unknown
}

/** Renders a registered contract through paid (with its status label) and no contract through unavailable. */
object DirectDebitStateRenderers {
    @Composable
    fun SollafenDirectDebitStateRenderer(
        directDebitState: DirectDebitCreditStates,
        paid: @Composable (Contract.Status, String, AutoCharge) -> Unit,
        unavailable: @Composable () -> Unit,
    ) {
        // The paid slot gets the raw status, its label and the auto-charge together, so a caller
        // can style by status and still show the text.
        when (directDebitState) {
            is DirectDebitCreditStates.DirectDebitCreditState -> paid(
                directDebitState.status,
                stringResource(
                    when (directDebitState.status) {
                        // The label is read with stringResource during composition, so it follows
                        // the current configuration. Each of the four statuses has its own label.
                        Contract.Status.Active -> R.string.direct_debit_enabled_state_label
                        Contract.Status.Inactive -> R.string.direct_debit_disabled_state_label
                        Contract.Status.DailyLimitReached -> R.string.direct_debit_daily_limit_state_label
                        Contract.Status.Expired -> R.string.direct_debit_expired_state_label
                    }
                ),
                directDebitState.autoCharge
            )
            DirectDebitCreditStates.Unregistered -> unavailable()
            // Unknown composes nothing, so this area stays empty until the state is loaded.
            DirectDebitCreditStates.Unknown -> Unit
        }
    }
}
