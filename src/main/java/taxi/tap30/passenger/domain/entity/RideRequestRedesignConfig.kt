/*
 * Wraps one enable flag; @Keep stops code shrinking from removing or renaming the class.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class RideRequestRedesignConfig(
    val enable: Boolean
) {
    companion object {
        // default => OFF
        val default = RideRequestRedesignConfig(false)
    }
}
