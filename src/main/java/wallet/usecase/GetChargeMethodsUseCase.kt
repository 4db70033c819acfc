/*
 * Lists charge methods by delegating to the charge repository, forwarding type, page and filter as
 * they are given.
 */
package wallet.usecase

import payment.ChargeMethods
import payment.ChargeMethodsFilter

import passenger.repository.ChargeRepository

/**
 * UseCase for getting charge methods/options
 */
class GetChargeMethodsUseCase(
    private val repository: ChargeRepository,
) {
    /**
     * Execute the use case
     */
    suspend fun execute(
        type: String? = null,
        page: Int = 0,
        filter: ChargeMethodsFilter?,
    ): ChargeMethods {
        return repository.getChargeMethods(
            type = type,
            filter = filter,
            page = page,
        )
    }
}
