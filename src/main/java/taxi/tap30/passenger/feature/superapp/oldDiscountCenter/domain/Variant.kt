/*
 * Enumerates the six variants a SpecialDiscount may carry, and is parcelable so a variant travels
 * inside a parcelled discount.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class Variant : Parcelable {
    CLAY,
    WHISPER,
    AZURE,
    FLAME,
    GRAYSCALE,
    RETURN_RIDE,
    ;
}
