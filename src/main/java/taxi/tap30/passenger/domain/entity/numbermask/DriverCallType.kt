/*
 * Closed set of driver call modes, each tagged with a fixed type string.
 */
package taxi.tap30.passenger.domain.entity.numbermask

import java.io.Serializable

sealed class DriverCallType(val type: String) : Serializable {
    data object Direct : DriverCallType("DIRECT")

    data object Secure : DriverCallType("SECURE")

    /**
     * This is the only variant with data, and its notification key may be null.
     */
    data class None(
        val notificationKey: String?,
    ) : DriverCallType("NONE")
}
