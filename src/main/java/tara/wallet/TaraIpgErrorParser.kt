/*
 * Turns a thrown exception into a Tara payment error. The shared server-exception parser first
 * pulls out a code and a message, and then the code is checked against a fixed allow-list.
 */
package tara.wallet

import app.payment5.TaraPaymentError
import taxi.tap30.passenger.utils.ServerExceptionParser

class TaraIpgErrorParser(
    private val serverExceptionParser: ServerExceptionParser
) {
    // The server's error code is kept only when it is one of the known Tara errors.
    fun parse(throwable: Throwable): TaraPaymentError? {
        val serverError = serverExceptionParser.execute(throwable)
        // If there is no parsed error or the message is null, the result is null, even when a code
        // is present.
        return serverError?.message?.let {
            if (serverError.code in errorCodes) {
                TaraPaymentError(serverError.code, it)
            } else {
                TaraPaymentError(null, it)
            }
        }
    }

    companion object {
        private val errorCodes = arrayOf(
            "ERROR_IN_COMMUNICATE_WITH_TARA",
            "TARA_IPG_OTP_IS_INCORRECT",
            "TARA_ACCOUNT_BALANCE_IS_INSUFFICIENT",
            "TARA_IPG_PURCHASE_REQUEST_FAILED",
            "TARA_IPG_PURCHASE_REQUEST_IS_UNKNOWN",
        )
    }
}
