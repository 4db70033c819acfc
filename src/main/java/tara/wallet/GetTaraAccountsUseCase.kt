/*
 * Fetches Tara accounts with the caller's token, or the stored token when null; a missing stored
 * token throws.
 */
package tara.wallet

import app.payment5.TaraAccount

class GetTaraAccountsUseCase(
    private val taraWalletRepository: TaraWalletRepository,
    private val taraGetTokenUseCase: GetTaraTokenUseCase,
) {
    suspend fun execute(token: String?): List<TaraAccount> {
        return taraWalletRepository.getAccounts(token ?: taraGetTokenUseCase.execute()!!)
    }
}
