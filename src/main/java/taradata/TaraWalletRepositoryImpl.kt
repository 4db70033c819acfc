/*
 * Implements the Tara wallet repository by forwarding each call to TaraPaymentApi, wrapping
 * arguments in request DTOs and returning plain values. sendOtp and getAccounts unwrap the
 * response's data field, and initiatePayment returns the reply's token.
 */
package taradata

import app.payment5.TaraAccount
import payment.wallet.api.TaraPaymentApi
import tara.InitiateTaraPaymentRequestDto
import tara.wallet.TaraWalletRepository
import taxi.tap30.wallet.external.api.model.SendTaraOtpRequestDto
import taxi.tap30.wallet.external.api.model.TaraPurchaseRequestDto

/**
 * The Tara wallet over its payment API. Failures of the calls reach the callers unchanged.
 */
class TaraWalletRepositoryImpl(
    private val api: TaraPaymentApi
) : TaraWalletRepository {

    override suspend fun register() {
        api.register()
    }

    override suspend fun deactivate() {
        api.deactivate()
    }

    override suspend fun sendOtp(accountNumber: String, token: String): Long =
        api.sendOtp(SendTaraOtpRequestDto(accountNumber = accountNumber, token = token)).data.countdown

    /**
     * Each account DTO becomes a TaraAccount built from its number and title, in the API's order,
     * so an empty reply gives an empty list.
     */
    override suspend fun getAccounts(token: String): List<TaraAccount> =
        api.getAccounts(token).data.accounts.map { TaraAccount(it.accountNumber, it.accountTitle) }

    /**
     * A null otpCode is passed into the request DTO as it is.
     */
    override suspend fun purchaseRequest(token: String, otpCode: String?, accountNumber: String) {
        api.purchaseRequest(TaraPurchaseRequestDto(token = token, otpCode = otpCode, accountNumber = accountNumber))
    }

    override suspend fun initiatePayment(amount: Long): String =
        api.initiateTaraPayment(InitiateTaraPaymentRequestDto(amount = amount)).token
}
