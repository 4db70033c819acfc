/*
 * Sealed result of a contract submission, whose only variant carries a redirect URL.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
sealed class SubmitContractResponse {

    data class Redirection(
        val redirectUrl: String
    ) : SubmitContractResponse()

}
