/*
 * Converts the direct-debit contract DTO into the domain SollafenDirectDebit and replaces each
 * missing value with an empty string, zero or false. The status string loses a shared prefix and
 * is then matched against known names. The bank goes through toBank. Notice and bank health are
 * converted only when present and otherwise stay null.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Because this prefix is stripped first, both "DIRECT_DEBIT_CONTRACT_STATUS_ACTIVE" and "ACTIVE"
 * map to Active.
 */
private const val ContractStatusPrefix = "DIRECT_DEBIT_CONTRACT_STATUS_"

private fun DirectDebitBankDto?.toBank(): Bank {
    // A null bank DTO still yields a Bank, with an empty id, name and logo.
    val id = this?.id ?: ""
    // A missing or blank name falls back to the bank id
    val name = this?.name?.takeUnless { it.isBlank() } ?: id
    val logo = this?.logo ?: ""

    return Bank(
        id,
        name,
        logo,
        selectable = false,
    )
}

/**
 * Matching is exact and case-sensitive, so null, "active" or any unknown value falls to Inactive.
 */
private fun String?.toContractStatus(): SollafenDirectDebit.Status = when (this) {
    "ACTIVE" -> SollafenDirectDebit.Status.Active
    "EXPIRED" -> SollafenDirectDebit.Status.Expired
    "DAILY_LIMIT_REACHED" -> SollafenDirectDebit.Status.DailyLimitReached
    else -> SollafenDirectDebit.Status.Inactive
}

fun DirectDebitUserContractDto.toSollafenDirectDebit(): SollafenDirectDebit {
    val status = status?.removePrefix(ContractStatusPrefix)

    // Some fields are always fixed here: userId is 0, and the duration string serves as both the
    // id and the title of ContractDuration.
    return SollafenDirectDebit(
        bank = bank.toBank(),
        expirationDate = TimeEpoch(expirationDate ?: 0),
        status = status.toContractStatus(),
        maxDailyTransactionCount = MaxDailyTransactionCount(limits?.maxDailyTransactionCount?.toInt() ?: 0, false),
        maxTransactionAmount = MaxTransactionAmount(limits?.maxTransactionAmount?.toInt() ?: 0, false),
        autoCharge = AutoCharge(
            enable = autoCharge?.enabled ?: false,
            upperBoundThreshold = autoCharge?.upperBoundThreshold?.toInt() ?: 0,
        ),
        hasAutoCharge = hasAutoCharge ?: false,
        duration = ContractDuration(
            id = duration ?: "",
            title = duration ?: "",
            false,
            false,
        ),
        userId = 0,
        autoRidePayEnabled = autoRidePayEnabled ?: false,
        needsUpdate = needsUpdate ?: false,
        notice = notice?.toDirectDebitContractNotice(),
        providerHealth = bankHealth?.toProviderHealth(),
    )
}
