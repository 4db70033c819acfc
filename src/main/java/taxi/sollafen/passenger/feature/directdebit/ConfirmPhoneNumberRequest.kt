/*
 * Request body pairing a phone number with its confirmation code.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class ConfirmPhoneNumberRequest(
    val phoneNumber: String,
    val code: String
)
