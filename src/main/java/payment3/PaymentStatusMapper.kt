/*
 * Builds the domain payment status. A missing wallet or bnpl section stays null instead of
 * failing.
 */
package payment3

import payment2.PaymentStatus
import taxi.tap30.wallet.api.dto.PaymentStatusDto

fun PaymentStatusDto.toPaymentStatus(): PaymentStatus = PaymentStatus(
    wallet = wallet?.toWallets(),
    bnpl = bnpl?.toStatusDetail()
)
