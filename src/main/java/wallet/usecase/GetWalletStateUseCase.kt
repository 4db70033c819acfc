/*
 * Builds a live wallet state from payment settings and the direct-debit contract, rebuilding it
 * whenever either source emits. Each emission maps the credit amount and direct-debit contract
 * into a credit section and reduces the BNPL settings to a single state.
 */
package wallet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

import directdebit.GetDirectDebitContractUseCase

import app.util.orZero

import interactor.command.GetPaymentWalletsUseCase

import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

import walletmodel.BnplDetails
import walletmodel.BnplState
import walletmodel.DirectDebitState
import walletmodel.TapsiCredit
import walletmodel.WalletState

class GetWalletStateUseCase(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
) {
    fun execute(): Flow<WalletState> {
        // Nothing is emitted until settings arrive non-null and the contract flow has emitted
        // once; after that, a change in either re-runs the mapping with the latest of both.
        return combine(
            getPaymentWalletsUseCase.execute().filterNotNull(),
            getDirectDebitContract.execute(),
        ) { settings, directDebit ->
            WalletState(
                sollafenCredit =
                    TapsiCredit(
                        creditBalance = settings.sollafenCreditInfo?.amount.orZero(),
                        directDebitState = directDebit.mapDirectDebit(),
                    ),
                bnplState =
                    settings.bnplInfo?.mapBnplSetting(),
            )
        }
    }

    /**
     * A missing contract maps to a null direct-debit state. The when is an expression with no else
     * branch, so a new source status will not compile until it gets a mapping here.
     */
    fun SollafenDirectDebit?.mapDirectDebit(): DirectDebitState? {
        return if (this == null) {
            null
        } else {
            DirectDebitState(
                status =
                    when (status) {
                        SollafenDirectDebit.Status.Active -> DirectDebitState.Status.Active
                        SollafenDirectDebit.Status.Inactive -> DirectDebitState.Status.Inactive
                        SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitState.Status.DailyLimitReached
                        SollafenDirectDebit.Status.Expired -> DirectDebitState.Status.Expired
                    },
                maxTransactionAmount = maxTransactionAmount.value,
                providerHealth = providerHealth,
            )
        }
    }

    private fun BNPLUserSetting.mapBnplSetting(): BnplState? {
        // The property is copied to a local so the null checks below can smart-cast it inside the
        // contract branch.
        val contract = contract
        val bnplDetails =
            BnplDetails(
                title = details?.titleFa.orEmpty(),
                overlayIcon = details?.overlayIcon,
            )
        // Without a contract, eligibility is checked before the registration promotion, so a user
        // who has both is shown as Eligible.
        return if (contract == null && isEligible) {
            BnplState.Eligible(
                contractThreshold = nextContractThreshold.orZero(),
                details = bnplDetails,
            )
        } else if (contract == null && registrationPromotion != null) {
            BnplState.RegistrationPromotion(
                amount = registrationPromotion?.maxAmount.orZero(),
                redirectUrl = registrationPromotion?.redirectUrl.orEmpty(),
                details = bnplDetails,
            )
        } else if (contract != null) {
            val amount = contract.penalty?.amount.orZero()
            // A null canSwitch is treated as false.
            val canSwitch = contract.canSwitch ?: false
            if (amount > 0) {
                BnplState.Penalized(
                    details = bnplDetails,
                    canSwitch = canSwitch,
                    providerHealth = contract.providerHealth,
                )
            } else if (contract.recharge.isOverdue == true) {
                BnplState.Overdue(
                    details = bnplDetails,
                    canSwitch = canSwitch,
                    providerHealth = contract.providerHealth,
                )
            } else {
                BnplState.Active(
                    amount = contract.balance.orZero(),
                    details = bnplDetails,
                    canSwitch = canSwitch,
                    providerHealth = contract.providerHealth,
                )
            }
        } else {
            // With no contract, no eligibility and no promotion, the wallet carries no BNPL state
            // at all.
            null
        }
    }
}
