/*
 * Submits a Tara purchase for an account, with an optional OTP; a null token falls back to the
 * stored one, which must exist.
 */
package tara.wallet

class PurchaseTaraIpgUseCase(
    private val taraWalletRepository: TaraWalletRepository,
    private val taraGetTokenUseCase: GetTaraTokenUseCase,
) {

    suspend fun execute(otp: String?, accountNumber: String, token: String? = null) {
        return taraWalletRepository.purchaseRequest(token ?: taraGetTokenUseCase.execute()!!, otp, accountNumber)
    }
}
