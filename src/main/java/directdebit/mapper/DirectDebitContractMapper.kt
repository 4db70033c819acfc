/*
 * Converts the domain's direct debit user data into the contract screen's model. It turns the
 * domain contract status into the screen's own state enum and reduces auto-charge to an optional
 * amount. The bank is reduced to its title and the expiration to its raw value.
 */
package directdebit.mapper

import directdebit.model.DirectDebitContract
import taxi.tap30.passenger.domain.entity.DirectDebitUserData
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

/**
 * Maps the user's direct debit data to the contract screen model; without a contract there is
 * nothing to show (null).
 */
fun toDirectDebitContractUiModel(data: DirectDebitUserData): DirectDebitContract? {
    val contract = data.contract ?: return null
    // A disabled auto-charge leaves autoCharge null. An enabled one has its upperBoundThreshold
    // converted with toLong, so a threshold of 50000 becomes ContractCharge(50000).
    return DirectDebitContract(
        state = contract.status.toContractState(),
        bankName = contract.bank.title,
        expireDate = contract.expirationDate.value,
        autoRidePay = contract.autoRidePayEnabled,
        autoCharge = contract.autoCharge
            .takeIf { it.enable }
            ?.upperBoundThreshold
            ?.let { DirectDebitContract.ContractCharge(it.toLong()) },
        notice = contract.notice,
    )
}

/**
 * This when expression has no else branch, so it must stay exhaustive, and any new domain status
 * has to be mapped here before the code compiles.
 */
private fun SollafenDirectDebit.Status.toContractState(): DirectDebitContract.State =
    when (this) {
        SollafenDirectDebit.Status.Active -> DirectDebitContract.State.Active
        // Inactive is the one status whose name changes on the screen side, becoming Deactivated.
        SollafenDirectDebit.Status.Inactive -> DirectDebitContract.State.Deactivated
        SollafenDirectDebit.Status.DailyLimitReached -> DirectDebitContract.State.DailyLimitReached
        SollafenDirectDebit.Status.Expired -> DirectDebitContract.State.Expired
    }
