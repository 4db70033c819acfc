/*
 * Serializable pickup suggestion whose location, etaImprovement and walkingDistance may each be
 * null.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class SuggestedPickup(
    val location: Coordinates?,
    val etaImprovement: Int?,
    val walkingDistance: Int?
):Serializable
