package wallet.usecase

import app.payment.wallet.CreditProviderDetails
import app.payment.wallet.DebitState
import app.payment.wallet.DirectDebitState
import app.payment.wallet.SwitchEligibility
import app.payment.wallet.WalletStateSource
import app.util.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

class WalletStateUseCase(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
) {

    /**
     * Returns null only when there is no contract, the user is not eligible, and there is no
     * registration promotion.
     */
    private fun BNPLUserSetting.toBnplState(): SwitchEligibility? {
        val contract = contract
        val providerDetails = CreditProviderDetails(
            title = details?.titleFa.orEmpty(),
            overlayUrl = details?.overlayIcon,
        )
        // Branch order matters: without a contract, eligibility wins over a registration promotion
        // when both apply.
        return when {
            contract == null && isEligible -> {
                SwitchEligibility.EligibleSwitch(
                    maxAmount = nextContractThreshold.orZero(),
                    creditProviderDetails = providerDetails,
                )
            }
            contract == null && registrationPromotion != null -> {
                SwitchEligibility.RegistrationPromotionSwitch(
                    maxAmount = registrationPromotion?.maxAmount.orZero(),
                    redirectUrl = registrationPromotion?.redirectUrl.orEmpty(),
                    creditProviderDetails = providerDetails,
                )
            }
            contract != null -> {
                when {
                    // Penalty is checked before overdue, so a contract with both shows the penalty
                    // state. A missing penalty counts as zero, and a missing canSwitch is treated
                    // as false in every contract state.
                    contract.penalty?.amount.orZero() > 0L -> {
                        SwitchEligibility.PenaltySwitch(
                            creditProviderDetails = providerDetails,
                            canSwitch = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                    // A null isOverdue counts as not overdue, which falls through to the active
                    // state.
                    contract.recharge.isOverdue == true -> {
                        SwitchEligibility.OverdueSwitch(
                            creditProviderDetails = providerDetails,
                            canSwitch = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                    else -> {
                        SwitchEligibility.ActiveSwitch(
                            balance = contract.balance.orZero(),
                            creditProviderDetails = providerDetails,
                            canSwitch = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Null externalWallets become empty. A null debit leaves directDebit null.
     */
    private fun PaymentSetting.toSollafenState(debit: SollafenDirectDebit?): DebitState {
        val balance = sollafenCreditInfo.amount
        val sollafenIncluded = externalWallets.orEmpty()
        return DebitState(
            balance = balance,
            includedSollafenWallets = sollafenIncluded,
            directDebit = debit?.let { directDebit ->
                val status = when (directDebit.status) {
                    // This when has no else branch, so adding a status value stops compilation
                    // until it is mapped here.
                    SollafenDirectDebit.Status.Active -> DirectDebitState.Status.Active
                    SollafenDirectDebit.Status.Inactive -> DirectDebitState.Status.Inactive
                    SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitState.Status.DailyLimitReached
                    SollafenDirectDebit.Status.Expired -> DirectDebitState.Status.Expired
                }
                DirectDebitState(
                    status = status,
                    dailyLimit = directDebit.maxTransactionAmount.value,
                    providerHealth = directDebit.providerHealth,
                )
            },
        )
    }

    fun execute(): Flow<WalletStateSource> {

        // Null settings are dropped, so nothing is emitted until settings arrive.
        val sollafenFlow = getPaymentSettingsUseCase.execute()
            .filterNotNull()

        val directDebitFlow = getDirectDebitContract.execute()

        // combine emits nothing until both flows have emitted once, then rebuilds the state
        // whenever either one changes.
        return combine(
            sollafenFlow, directDebitFlow
        ) { sollafen, dd ->
            WalletStateSource(
                sollafenState = sollafen.toSollafenState(dd),
                bnplState = sollafen.bnplInfo.toBnplState(),
            )
        }
    }
}
