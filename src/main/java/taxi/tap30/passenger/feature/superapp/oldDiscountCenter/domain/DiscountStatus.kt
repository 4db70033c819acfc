/*
 * The two states a discount can report, Parcelable so they travel inside a parcelled discount.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DiscountStatus : Parcelable {
    Available,
    InUse
}
