/*
 * Loads charge methods through the repository in one suspend call; without arguments it asks with
 * no view id and amount zero.
 */
package wallet.usecase

import app.state4.ChargeMethodRepository
import payment2.ChargeMethodsState

class ChargeMethodsUseCase(
    private val repository: ChargeMethodRepository,
) {
    suspend fun execute(
        initialViewId: String? = null,
        amount: Int = 0,
    ): ChargeMethodsState = repository.getChargeMethods(initialViewId, amount)
}
