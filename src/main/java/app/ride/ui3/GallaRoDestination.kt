package app.ride.ui3

import android.os.Bundle

/**
 * Every route is prefixed by navigationName() to "gallaro/<route>". Builders fill placeholders in
 * that prefixed string, e.g. "gallaro/delete-destination/2".
 */
sealed class GallaRoDestination(val route: String) {


    object MainDestination : GallaRoDestination("main")

    object PreviewPriceDestination : GallaRoDestination("preview-price")

    object HearingImpairedDestination : GallaRoDestination("hearing-impaired")

    object LinePriceCertainInfoDestination : GallaRoDestination("line-price-certain-info")

    object DeleteDestinationDestination : GallaRoDestination("delete-destination/{destinationIndex}") {

        fun getDestination(destinationIndex: Int) =
            navigationName().replace("{destinationIndex}", destinationIndex.toString())
    }

    /**
     * Coordinates use Double.toString(), e.g. 35.7 gives "gallaro/add_favorite/35.7/51.4".
     */
    object AddFavoriteDestination : GallaRoDestination("add_favorite/{lat}/{long}") {

        fun getDestination(lat: Double, long: Double): String =
            navigationName().replace("{lat}", lat.toString()).replace("{long}", long.toString())
    }

    object AddTipDestination : GallaRoDestination("add-tip/{rideId}") {

        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    object AddCustomTipDestination : GallaRoDestination("add-custom-tip/{rideId}") {

        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    object SafetyBottomSheetDestination : GallaRoDestination("safety-bottom-sheet")

    object SafetyInfoPopUpDestination : GallaRoDestination("safety-info-pop-up")

    object SafetyShakeDialogDestination : GallaRoDestination("safety-shake-dialog")

    object CancellationGarnoVoDestination : GallaRoDestination("cancellation-penalization-warning")

    object CancellationWarningDestination : GallaRoDestination("cancellation-warning")

    object WaitingTimeBottomSheetDestination : GallaRoDestination("waiting-time-bottom-sheet")

    object CancellationReasonsDestination :
        GallaRoDestination("cancellation-reasons/{rideId}") {
        fun getDestination(rideId: String) = navigationName().replace("{rideId}", rideId)
    }

    /**
     * The reason is passed as an Int index, e.g. (3, "r1") gives
     * "gallaro/cancellation-confirmation/3/r1".
     */
    object LorriTroDestination :
        GallaRoDestination("cancellation-confirmation/{selectedReason}/{rideId}") {
        fun getDestination(selectedReason: Int, rideId: String): String {
            return navigationName().replace("{selectedReason}", selectedReason.toString())
                .replace("{rideId}", rideId)
        }
    }

    /**
     * Both values go in the query string, not in the path.
     */
    data object RfoRiderNoShowUpWarningPopUp :
        GallaRoDestination(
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
