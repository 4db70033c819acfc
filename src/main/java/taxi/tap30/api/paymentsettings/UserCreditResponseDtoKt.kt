/*
 * Reduces the credit response to the domain CreditInfo.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.CreditInfo

/**
 * The arguments are positional, so their order must match the constructor.
 */
fun UserCreditResponseDto.toCreditInfo(): CreditInfo =
    CreditInfo(credit.balance, credit.amount, creditExchangeRate, suggestedCharges)
