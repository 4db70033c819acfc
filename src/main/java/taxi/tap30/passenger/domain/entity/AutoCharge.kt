/*
 * Enable flag with a nullable upper bound; @Keep stops code shrinkers removing or renaming it.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class AutoCharge(
    val enable: Boolean,
    val upperBoundThreshold: Int?
)
