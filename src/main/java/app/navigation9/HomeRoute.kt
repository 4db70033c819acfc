/*
 * Builds home navigation routes under the "home/" prefix, each a pattern with one placeholder.
 * getDestination puts a value into that placeholder: encoded JSON of the request object, or the
 * raw service key. navigateWithPopUpInclusive navigates to that destination and pops the back
 * stack up to the route pattern.
 */
package app.navigation9

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

internal sealed class HomeRoute(internal val argument: String) {

    fun route(): String {
        return "home/$argument"
    }

    data object RidePreview : HomeRoute("ride-preview/{$ARGS_KEY}") {
        fun getDestination(ridePreviewRequestData: RidePreviewRequestData): String {
            // The literal "{args}" text is replaced; e.g. route() is "home/ride-preview/{args}",
            // so the result is "home/ride-preview/" followed by the encoded JSON.
            return route().replace("{$ARGS_KEY}", ridePreviewRequestData.toEncodedJson())
        }


        fun NavOptionsBuilder.popUpToRoute() {
            popUpTo(route()) { configurePopUpInclusive() }
        }

        /**
         * Inclusive pops the matched entry itself too, so an earlier entry for this route is
         * removed rather than left below the new one.
         */
        fun PopUpToBuilder.configurePopUpInclusive() {
            inclusive = true
        }

        fun navigateWithPopUpInclusive(
            navController: NavHostController,
            ridePreviewRequestData: RidePreviewRequestData,
        ) {
            navController.navigate(getDestination(ridePreviewRequestData)) {
                popUpToRoute()
            }
        }
    }

    data object RideRequest : HomeRoute("ride-request/{$ARGS_KEY}") {
        fun getDestination(rideRequestNto: RideRequestNto): String {
            return route().replace("{$ARGS_KEY}", rideRequestNto.toEncodedJson())
        }


        private fun NavOptionsBuilder.popUpToRoute() {
            popUpTo(route()) { configurePopUpInclusive() }
        }

        private fun PopUpToBuilder.configurePopUpInclusive() {
            inclusive = true
        }

        fun navigateWithPopUpInclusive(navController: NavHostController, rideRequestNto: RideRequestNto) {
            navController.navigate(getDestination(rideRequestNto)) {
                popUpToRoute()
            }
        }
    }

    data object RidePreviewSettings : HomeRoute("ride-preview-settings/{$SELECTED_SERVICE_ARGS_KEY}") {
        fun getDestination(selectedServiceKey: String): String {
            // The key goes into the path as is, with no encoding, unlike the JSON arguments above.
            return route().replace("{$SELECTED_SERVICE_ARGS_KEY}", selectedServiceKey)
        }
    }


    companion object {
        internal const val ARGS_KEY = "args"
        internal const val SELECTED_SERVICE_ARGS_KEY = "selectedServiceKey"
    }
}
