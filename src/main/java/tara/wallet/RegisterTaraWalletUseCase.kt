/*
 * Registers the Tara wallet through the repository, without passing a token.
 */
package tara.wallet

class RegisterTaraWalletUseCase(private val taraWalletRepository: TaraWalletRepository) {
    suspend fun execute() {
        taraWalletRepository.register()
    }
}
