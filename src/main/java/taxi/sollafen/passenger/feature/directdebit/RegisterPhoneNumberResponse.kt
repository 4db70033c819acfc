/*
 * Reports whether registering the phone number needs a further confirmation.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class RegisterPhoneNumberResponse(val confirmationRequired: Boolean)
