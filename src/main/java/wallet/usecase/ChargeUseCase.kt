/*
 * Creates a charge by passing the request straight to the charge repository and returning its
 * result unchanged.
 */
package wallet.usecase

import payment2.ChargeRequest
import payment2.PaymentEffect as ChargeResult

import app.state4.ChargeMethodRepository as ChargeRepository

/**
 * UseCase for creating a charge transaction
 */
class ChargeUseCase(
    private val repository: ChargeRepository,
) {
    /**
     * Execute the charge operation
     */
    suspend fun execute(request: ChargeRequest): ChargeResult {
        return repository.charge(request)
    }
}
