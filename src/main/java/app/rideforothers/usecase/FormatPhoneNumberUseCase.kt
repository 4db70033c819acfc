package app.rideforothers.usecase

import app.android.ext.toPrettyMobileFormat
import app.favorite.icons.removeSpace

/**
 * Produces the pretty mobile format and then strips spaces, so the result never contains space
 * characters.
 */
class FormatPhoneNumberUseCase {
    /**
     * Formats a phone number into the pretty mobile format and removes its spaces.
     * @param phoneNumber The phone number to format.
     * @return The formatted phone number without spaces.
     */
    fun execute(
        phoneNumber: String,
    ): String = phoneNumber.toPrettyMobileFormat().removeSpace()
}
