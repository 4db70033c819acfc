/*
 * Holds string constants, each equal to its own name, that tag the in-ride destination edit and
 * delete buttons.
 */
package taxi.tap30.passenger.feature.ride.testautomaion

import androidx.annotation.Keep

@Keep
object UiTestTags {
    const val IN_RIDE_EDIT_DESTINATION_BUTTON = "IN_RIDE_EDIT_DESTINATION_BUTTON"
    const val IN_RIDE_DELETE_DESTINATION_BUTTON = "IN_RIDE_DELETE_DESTINATION_BUTTON"
}
