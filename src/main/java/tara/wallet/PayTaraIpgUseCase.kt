/*
 * Pays an amount with a token through the external wallet repository, returning its result
 * unchanged.
 */
package tara.wallet

class PayTaraIpgUseCase(
    private val repo: ExternalWalletPayRepository
) {
    suspend fun execute(token: String, amount: Long) = repo.pay(token, amount)
}
