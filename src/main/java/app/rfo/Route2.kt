/*
 * Builds navigation route strings under the "rfo" prefix: routName joins ROOT and each object's
 * path, and the two rider-id routes fill their {riderId} placeholder when navigating and read the
 * same key back from the destination's arguments.
 */
package app.rfo

import android.os.Bundle

sealed class Route2 constructor(val path: String){

    fun routName() : String {
        // Example: AddRiderBottomSheet yields "rfo/addRiderBottomSheet".
        return ROOT.plus("/$path")
    }

    companion object {

        const val ROOT = "rfo"
    }

    @OptIn(ExperimentalStdlibApi::class)
    data object IntroductionDialog : Route2("introductionDialog")

    @OptIn(ExperimentalStdlibApi::class)
    data object RiderListBottomSheet : Route2("riderListBottomSheet")

    @OptIn(ExperimentalStdlibApi::class)
    data object RiderOptionsBottomSheet : Route2("riderOptionsBottomSheet?riderId={riderId}") {

        const val RIDER_ID_KEY = "riderId"

        fun getDestination(riderId: String): String {
            // Example: id "7" turns "rfo/riderOptionsBottomSheet?riderId={riderId}" into
            // "rfo/riderOptionsBottomSheet?riderId=7"; the id is inserted as given.
            return this.routName().replace("{$RIDER_ID_KEY}", riderId)
        }

        fun getRiderId(arguments: Bundle?): String? {
            // Returns null when arguments is null or has no riderId string.
            return arguments?.getString(RIDER_ID_KEY)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    data object DeleteRiderDialog : Route2("deleteRiderDialog?riderId={riderId}") {

        const val RIDER_ID_KEY = "riderId"

        fun getDestination(riderId: String): String {
            return this.routName().replace("{$RIDER_ID_KEY}", riderId)
        }

        fun getRiderId(arguments: Bundle?): String? {
            return arguments?.getString(RIDER_ID_KEY)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    data object AddRiderBottomSheet : Route2("addRiderBottomSheet")

}
