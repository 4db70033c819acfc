/*
 * Lists the two serializable units, meters and kilometers, for a remaining distance.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
enum class RemainingDistanceUnit {
    REMAINING_DISTANCE_UNIT_METERS,
    REMAINING_DISTANCE_UNIT_KILOMETERS;
}
