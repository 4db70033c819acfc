/*
 * Serializable inputs for requesting a ride: an optional origin, destinations, a selected point, a
 * camera center, a service key and ride flags. An omitted cameraCenter defaults to the first
 * non-null of selectedCoordinates, the last destination and origin. isEditing combines presence
 * checks into a single editing state.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

@Keep
data class RequestRideNavigationParams(
        val origin: Coordinates?,
        val destinations: List<Coordinates>,

        val selectedCoordinates: Coordinates? = null,

        /**
         * Camera center would be calculated first by selectedCoordinates. If not passed, it would use last destination
         * and then origin.
         */
        val cameraCenter: Coordinates? = selectedCoordinates ?: destinations.lastOrNull() ?: origin,

        val serviceKey: RidePreviewServiceKey? = null,
        val waitingTime: Int,
        val hasReturn: Boolean,
        val needTrunk: Boolean?,
        val silentMode: Boolean?,
        val isAddingDestination: Boolean = false,
        val doesDestinationNeedConfirm: Boolean = false,
        val gateway: Gateway = Gateway.CAB
) : Serializable {
    private fun hasOrigin() = origin != null
    private fun isEditingOrigin() = origin != null && selectedCoordinates != null
    fun hasDestination() = destinations.isNotEmpty()
    private fun isEditingDestination() = hasDestination() && selectedCoordinates != null && !isAddingDestination

    /**
     * Because && binds tighter than ||, either the origin pair or the destination pair must hold.
     * For example, with an origin and selectedCoordinates set, the result is true even while
     * isAddingDestination is true.
     */
    fun isEditing() = hasOrigin() && isEditingOrigin() || hasDestination() && isEditingDestination()
}
