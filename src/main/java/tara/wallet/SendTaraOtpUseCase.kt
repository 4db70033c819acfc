/*
 * Requests an OTP for an account using the stored token, which must be non-null, and returns the
 * repository's Long.
 */
package tara.wallet

class SendTaraOtpUseCase(
    private val taraWalletRepository: TaraWalletRepository,
    private val taraGetTokenUseCase: GetTaraTokenUseCase,
) {
    suspend fun execute(accountNumber: String): Long {
        return taraWalletRepository.sendOtp(accountNumber, taraGetTokenUseCase.execute()!!)
    }

}
