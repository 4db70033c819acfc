/*
 * Converts a direct-debit contract received from the API into the SollafenDirectDebit domain
 * entity. Bank, duration and both limits are looked up in the supplied DirectDebitConfig using the
 * contract's raw ids and values. A missing autoRidePayEnabled or needsUpdate flag becomes false,
 * and the notice and provider health are converted only when present.
 */
@file:JvmName("DirectDebitContractDtoKt")

package taxi.tap30.api.paymentsettings

import app.profile2.DirectDebitConfig
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

fun DirectDebitContractDto.toContract(sollafenDirectDebitConfig: DirectDebitConfig): SollafenDirectDebit =
    SollafenDirectDebit(
        bank = sollafenDirectDebitConfig.findBank(bankId).let { bank ->
            // A bank name sent with the contract overrides the configured one
            bankName?.let { bank.copy(title = it) } ?: bank
        },
        expirationDate = expirationDate,
        status = status,
        maxDailyTransactionCount = sollafenDirectDebitConfig.findDailyTransactionCount(
            maxDailyTransactionCount
        ),
        maxTransactionAmount = sollafenDirectDebitConfig.findMaxTransactionAmount(maxTransactionAmount),
        autoCharge = autoCharge.toAutoCharge(),
        duration = sollafenDirectDebitConfig.findDuration(durationId),
        userId = userId,
        autoRidePayEnabled = autoRidePayEnabled ?: false,
        needsUpdate = needsUpdate ?: false,
        notice = notice?.toDirectDebitContractNotice(),
        providerHealth = providerHealth?.toProviderHealth()
    )

/**
 * Copies the enable flag and the upper bound threshold unchanged into the domain AutoCharge.
 */
private fun DirectDebitAutoChargeDto.toAutoCharge() = AutoCharge(
    enable = enable, upperBoundThreshold = upperBoundThreshold
)
