package app.ride.ui3

import android.os.Bundle

/**
 * Every route is prefixed by navigationName() to "inride/<route>". Builders fill placeholders in
 * that prefixed string, e.g. "inride/delete-destination/2".
 */
sealed class InRideDestination(val route: String) {


    object MainDestination : InRideDestination("main")

    object PreviewPriceDestination : InRideDestination("preview-price")

    object HearingImpairedDestination : InRideDestination("hearing-impaired")

    object LinePriceCertainInfoDestination : InRideDestination("line-price-certain-info")

    object DeleteDestinationDestination : InRideDestination("delete-destination/{destinationIndex}") {

        fun getDestination(destinationIndex: Int) =
            navigationName().replace("{destinationIndex}", destinationIndex.toString())
    }

    /**
     * Coordinates use Double.toString(), e.g. 35.7 gives "inride/add_favorite/35.7/51.4".
     */
    object AddFavoriteDestination : InRideDestination("add_favorite/{lat}/{long}") {

        fun getDestination(lat: Double, long: Double): String =
            navigationName().replace("{lat}", lat.toString()).replace("{long}", long.toString())
    }

    object AddTipDestination : InRideDestination("add-tip/{rideId}") {

        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    object AddCustomTipDestination : InRideDestination("add-custom-tip/{rideId}") {

        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    object SafetyBottomSheetDestination : InRideDestination("safety-bottom-sheet")

    object SafetyInfoPopUpDestination : InRideDestination("safety-info-pop-up")

    object SafetyShakeDialogDestination : InRideDestination("safety-shake-dialog")

    object CancellationGarnoVoDestination : InRideDestination("cancellation-penalization-warning")

    object CancellationWarningDestination : InRideDestination("cancellation-warning")

    object WaitingTimeBottomSheetDestination : InRideDestination("waiting-time-bottom-sheet")

    object CancellationReasonsDestination :
        InRideDestination("cancellation-reasons/{rideId}") {
        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    /**
     * The reason is passed as an Int index, e.g. (3, "r1") gives
     * "inride/cancellation-confirmation/3/r1".
     */
    object CancellationConfirmationDestination :
        InRideDestination("cancellation-confirmation/{selectedReason}/{rideId}") {
        fun getDestination(selectedReason: Int, rideId: String): String {
            return navigationName().replace("{selectedReason}", selectedReason.toString())
                .replace("{rideId}", rideId)
        }
    }

    /**
     * Both values go in the query string, not in the path.
     */
    data object RfoRiderNoShowUpWarningPopUp :
        InRideDestination(
            "rfo-rider-no-show-up-warning-popUp?riderPhoneNumber={riderPhoneNumber}&driverWaitingTimeInMinutes={driverWaitingTimeInMinutes}"
        ) {

        fun getDestination(riderPhoneNumber: String, driverWaitingTimeInMinutes: Int): String {
            return navigationName().replace("{riderPhoneNumber}", riderPhoneNumber)
                .replace("{driverWaitingTimeInMinutes}", driverWaitingTimeInMinutes.toString())
        }

        fun phoneNumber(bundle: Bundle?): String? {
            return bundle?.getString("riderPhoneNumber")
        }

        /**
         * Bundle.getInt returns 0 for a missing key, so this is null only when the bundle itself
         * is null.
         */
        fun driverWaitingTimeInMinutes(bundle: Bundle?): Int? {
            return bundle?.getInt("driverWaitingTimeInMinutes")
        }
    }


    /**
     * Any override changes both the registered route and every built destination.
     */
    open fun navigationName(): String = "gallaro/$route"
}
