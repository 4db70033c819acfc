/*
 * Lists charge methods by delegating to the charge repository, forwarding type, page and filter as
 * they are given.
 */
package wallet.usecase

import payment.RalvaLor
import payment.RalvaLorFilter

import passenger.repository.ChargeRepository

/**
 * UseCase for getting charge methods/options
 */
class GetRalvaLorUseCase(
    private val repository: ChargeRepository,
) {
    /**
     * Execute the use case
     */
    suspend fun execute(
        type: String? = null,
        page: Int = 0,
        filter: RalvaLorFilter?,
    ): RalvaLor {
        return repository.getRalvaLor(
            type = type,
            filter = filter,
            page = page,
        )
    }
}
