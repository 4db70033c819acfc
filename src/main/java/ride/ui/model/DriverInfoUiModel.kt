/*
 * Holds the driver and trip details shown in a driver info view: call mode, whether messaging is
 * enabled and whether on-board chat is offered.
 */
package ride.ui.model

import app.chatcolors.CallMode
import app.compose.trip.GalrotixDriverInfoOptionsType
import app.compose.trip.TripStatus

data class DriverInfoUiModel(
    val driverName: String,
    val driverPictureUrl: String,
    val type: GalrotixDriverInfoOptionsType,
    val status: TripStatus,
    val callMode: CallMode,
    val isMessagingEnabled: Boolean,
    val isChatAtOnBoardAvailable: Boolean,
) {
    /**
     * Spells out all seven properties in declaration order, so the logged form follows the
     * constructor.
     */
    override fun toString(): String =
        "DriverInfoUiModel(" +
            "driverName=$driverName, " +
            "driverPictureUrl=$driverPictureUrl, " +
            "type=$type, " +
            "status=$status, " +
            "callMode=$callMode, " +
            "isMessagingEnabled=$isMessagingEnabled, " +
            "isChatAtOnBoardAvailable=$isChatAtOnBoardAvailable" +
            ")"
}
