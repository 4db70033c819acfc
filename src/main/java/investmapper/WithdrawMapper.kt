/*
 * Turns the withdraw response DTO into the domain WithdrawResult, copying amount, message and
 * payment type one to one.
 */
package investmapper

import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.WithdrawResponseDto
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult

internal object WithdrawMapper {
    fun toDomainResult(dto: WithdrawResponseDto): WithdrawResult = WithdrawResult(
        amount = dto.amount,
        message = dto.message,
        paymentType = dto.paymentType,
    )
}
