/*
 * Builds the wallet state by combining the payment settings with the direct-debit contract flow.
 * On each emission, the settings become a debit part that uses the latest direct-debit value. The
 * BNPL settings become a credit eligibility part. Both mappers are private extension functions
 * with no stored state, so the combined flow recomputes both parts in full on every upstream
 * change.
 */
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
     * Picks the credit state from the BNPL settings, trying cases in order. With no contract, an
     * eligible user gets Eligible even if a registration promotion also exists. Null is returned
     * when there is no contract, no eligibility and no promotion.
     */
    private fun BNPLUserSetting.toBnplState(): SwitchEligibility? {
        val contract = contract
        val providerDetails = CreditProviderDetails(
            name = details?.titleFa.orEmpty(),
            overlayIcon = details?.overlayIcon,
        )
        return when {
            // A missing next contract threshold becomes zero here, as does a missing promotion max
            // amount below.
            contract == null && isEligible -> {
                SwitchEligibility.Eligible(
                    threshold = nextContractThreshold.orZero(),
                    providerDetails = providerDetails,
                )
            }
            contract == null && registrationPromotion != null -> {
                SwitchEligibility.RegistrationPromotion(
                    maxThreshold = registrationPromotion?.maxAmount.orZero(),
                    redirectLink = registrationPromotion?.redirectUrl.orEmpty(),
                    providerDetails = providerDetails,
                )
            }
            contract != null -> {
                when {
                    // Penalty wins over overdue. A contract with penalty amount 5 and isOverdue
                    // true yields Penalty. With amount 0 or no penalty, and isOverdue true, it
                    // yields Overdue.
                    contract.penalty?.amount.orZero() > 0L -> {
                        // A null canSwitch is treated as false in all three contract cases.
                        SwitchEligibility.Penalty(
                            providerDetails = providerDetails,
                            canSwitchServices = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                    contract.recharge.isOverdue == true -> {
                        SwitchEligibility.Overdue(
                            providerDetails = providerDetails,
                            canSwitchServices = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                    else -> {
                        // Reached when there is no positive penalty and isOverdue is false or
                        // null; a null balance shows as zero.
                        SwitchEligibility.Active(
                            balance = contract.balance.orZero(),
                            providerDetails = providerDetails,
                            canSwitchServices = contract.canSwitch ?: false,
                            providerHealth = contract.providerHealth,
                        )
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Builds the debit part from the settings' credit amount and external wallets; a null wallet
     * list becomes empty.
     */
    private fun PaymentSetting.toSollafenState(debit: SollafenDirectDebit?): DebitState {
        val balance = sollafenCreditInfo.amount
        val sollafenIncluded = externalWallets.orEmpty()
        // With no direct-debit contract, directDebitConfig stays null.
        return DebitState(
            balance = balance,
            externalWallets = sollafenIncluded,
            directDebitConfig = debit?.let { directDebit ->
                val status = when (directDebit.status) {
                    // The status mapping is an exhaustive when expression, so a new source status
                    // would stop this from compiling until it is mapped.
                    SollafenDirectDebit.Status.Active -> DirectDebitState.DirectDebitStatus.Active
                    SollafenDirectDebit.Status.Inactive -> DirectDebitState.DirectDebitStatus.Inactive
                    SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitState.DirectDebitStatus.DailyLimitReached
                    SollafenDirectDebit.Status.Expired -> DirectDebitState.DirectDebitStatus.Expired
                }
                // The maximum transaction amount is taken from its value and converted to Long.
                DirectDebitState(
                    status = status,
                    maxTransactionAmount = directDebit.maxTransactionAmount.value.toLong(),
                    providerHealth = directDebit.providerHealth,
                )
            },
        )
    }

    fun execute(): Flow<WalletStateSource> {

        // Null settings are dropped, so nothing is emitted until the settings have arrived.
        val sollafenFlow = getPaymentSettingsUseCase.execute()
            .filterNotNull()

        val directDebitFlow = getDirectDebitContract.execute()

        // combine emits only after both flows have produced a value. After that, it emits again
        // whenever either one changes, using the latest value of the other.
        return combine(
            sollafenFlow, directDebitFlow
        ) { sollafen, dd ->
            WalletStateSource(
                debitState = sollafen.toSollafenState(dd),
                creditState = sollafen.bnplInfo.toBnplState(),
            )
        }
    }
}
