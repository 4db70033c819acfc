/*
 * Carries the phone number and ssn sent for phone-number registration.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class RegisterPhoneNumberRequest(
    val phoneNumber: String,
    val ssn: String
)
