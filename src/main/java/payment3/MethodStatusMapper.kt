/*
 * Maps each wire-level method status one-to-one to the domain PaymentStatus2 from payment2, which
 * is imported under the alias MethodStatus.
 */
package payment3

import payment2.PaymentStatus2 as MethodStatus
import taxi.tap30.wallet.api.dto.MethodStatusDto

/**
 * The when has no else branch, so a DTO status added later will not compile here until it is
 * mapped.
 */
fun MethodStatusDto.toMethodStatus(): MethodStatus = when (this) {
    MethodStatusDto.FAILED -> MethodStatus.Failed
    MethodStatusDto.WARNING -> MethodStatus.Warning
    MethodStatusDto.SUCCESS -> MethodStatus.Success
    MethodStatusDto.PENDING -> MethodStatus.Pending
    MethodStatusDto.UNAVAILABLE -> MethodStatus.Unavailable
}
