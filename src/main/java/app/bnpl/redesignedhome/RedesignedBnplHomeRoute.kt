/*
 * Registers the BNPL home destination in the navigation graph and chooses which screen draws the
 * current contract. The route reads the view model state that the caller passes in, logs a
 * screen-shown analytics event, and renders nothing until contract data exists. A
 * wallet-enhancement flag picks between two screens, and each one gets the same contract fields
 * and click callbacks. The pay-debt button state comes from payDebtButtonState.
 */
package app.bnpl.redesignedhome

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bnpl.analytics.BnplAnalytics
import designsystem.button.ButtonState
import compose.extension.LaunchOnce
import app.wallet.featureflags.walletEnhancementEnabled
import app.resource.Loading
import bnpl.navigation.BnplDestination
import org.koin.compose.koinInject
import taxi.tap30.passenger.domain.entity.Contract
import app.theme2.PassengerTheme
import app.bnpl.viewmodel.BNPLHomeViewModel

// Loading while a debt payment is running; enabled when settlement is allowed or there is debt to pay.
@Composable
@ReadOnlyComposable
fun payDebtButtonState(
    state: BNPLHomeViewModel.State,
    contract: Contract,
    debt: Long?,
): ButtonState =
    when {
        // The order of checks matters: an ongoing payment shows Loading even when settlement is
        // enabled or debt is positive.
        state.payDebt is Loading -> ButtonState.Loading
        contract.settlementEnabled -> ButtonState.Enabled
        // Only reached when settlement is off, so debt of 0 or null gives Disabled and debt of 500
        // gives Enabled.
        debt != null && debt > 0L -> ButtonState.Enabled
        else -> ButtonState.Disabled
    }

/**
 * The state is passed in as a State holder and read inside the destination, so the host owns the
 * view model.
 */
fun NavGraphBuilder.redesignedBnplHomeRoute(
    homeViewModelState: State<BNPLHomeViewModel.State>,
    onPayDebtClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    onPenaltyDetailsClick: () -> Unit,
) {
    composable(BnplDestination.HomeDestination.Home.navigationName()) {
        val bnplAnalytics = koinInject<BnplAnalytics>()
        // The event goes through LaunchOnce instead of the themed body, so changes to the contract
        // do not send it again.
        LaunchOnce {
            bnplAnalytics.bnplScreenShown()
        }

        PassengerTheme {
            // Reading value here makes the theme content recompose whenever the view model emits a
            // new state.
            val state = homeViewModelState.value
            // With no contract data yet, the destination shows only an empty theme.
            val contract = state.bnplContract.data ?: return@PassengerTheme

            val debt = contract.debt

            val showEnhanceUi = walletEnhancementEnabled()

            if (showEnhanceUi) {
                CreditDetailsScreen(
                    state = remember(contract) {
                        contract.toUiState()
                    },
                    contractId = contract.threshold,
                    epoch = contract.dueDate,
                    debtAmount = debt,
                    penaltyAmount = contract.penalty?.amount,
                    recharge = contract.recharge.amount,
                    onPenaltyDetailsClick = onPenaltyDetailsClick,
                    reminder = state.reminderData,
                    isLoading = state.payDebt is Loading,
                    onPayDebtClick = onPayDebtClick,
                    onBackClick = onBackClick,
                    onOptionsClick = onOptionsClick,
                )
            } else {
                RedesignedBnplHomeScreen(
                    cardLimit = contract.balance,
                    totalContractsAmount = contract.threshold,
                    currentEpoch = contract.dueDate,
                    debtAmount = debt,
                    debtPaidAmount = contract.penalty?.amount,
                    debtRemainingAmount = contract.recharge.amount,
                    cardExpiration = state.reminderData,
                    cardNumber = state.bnplContract.data?.providerDetails?.iconUrl ?: "",
                    onPenaltyDetailsClick = onPenaltyDetailsClick,
                    payDebtButtonState = payDebtButtonState(state, contract, debt),
                    onPayDebtClick = onPayDebtClick, onBackClick = onBackClick,
                    onOptionsClick = onOptionsClick,
                    modifier = Modifier.statusBarsPadding(),
                )
            }
        }
    }
}
