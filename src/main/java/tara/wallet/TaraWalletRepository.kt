package tara.wallet

import app.payment5.TaraAccount

/**
 * The user's Tara (external) wallet: registration, OTP, accounts, purchases and payments.
 */
interface TaraWalletRepository {
    suspend fun register()

    suspend fun deactivate()

    /**
     * Sends an OTP for the account; returns the countdown in seconds.
     */
    suspend fun sendOtp(accountNumber: String, token: String): Long

    suspend fun getAccounts(token: String): List<TaraAccount>

    suspend fun purchaseRequest(token: String, otpCode: String?, accountNumber: String)

    /**
     * Starts paying the amount with Tara; returns the token that the Tara flow continues with.
     */
    suspend fun initiatePayment(amount: Long): String
}
