/*
 * Maps a ContractDto to a Contract: the bank, duration and the two transaction limits go through
 * the DirectDebitConfig find methods, while expirationDate, status and autoCharge are copied as
 * they are.
 */
package taxi.sollafen.passenger.feature.directdebit

import app.profile2.DirectDebitConfig

fun ContractDto.toContract(
    sollafenDirectDebitConfig: DirectDebitConfig
): Contract =
    Contract(
        bank = sollafenDirectDebitConfig.findBank(bankId),
        expirationDate = expirationDate,
        maxDailyTransactionCount = sollafenDirectDebitConfig.findDailyTransactionCount(maxDailyTransactionCount),
        maxTransactionAmount = sollafenDirectDebitConfig.findMaxTransactionAmount(maxTransactionAmount),
        status = status,
        autoCharge = autoCharge,
        duration = sollafenDirectDebitConfig.findDuration(durationId)
    )
