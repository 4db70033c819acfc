/*
 * Defines the navigation routes of the ride history flow as a sealed hierarchy of objects, each
 * adding its own path under the "ride-history/" prefix. Objects whose paths contain placeholders
 * offer getDestination, which builds a concrete route by text replacement. Their getters read
 * those same placeholder names back from the entry's argument Bundle.
 */
package ride.history

import android.os.Bundle

sealed class RideHistoryRoute(val path: String) {

    /**
     * For example, RideListRoute.route() gives "ride-history/ride-list".
     */
    fun route(): String = "ride-history/$path"

    data object MoreOptionsRoute : RideHistoryRoute("more-options") {

        const val MORE_OPTIONS_PARAMS_KEY = "more_options_data"

        override fun toString(): String = "MoreOptions"
    }

    data object RideListRoute : RideHistoryRoute("ride-list") {

        override fun toString(): String = "RideList"
    }

    data object RideReceiptRoute : RideHistoryRoute("ride-receipt") {

        fun getRideReceiptKey(): String {
            return "ride-receipt"
        }

        override fun toString(): String = "ValraNix"
    }

    data object RideDetailsRoute : RideHistoryRoute(path = "receipt/{rideId}") {

        /**
         * The id is substituted as is, without encoding. For example, "42" gives
         * "ride-history/receipt/42".
         */
        fun getDestination(rideId: String): String {
            return route().replace("{rideId}", rideId)
        }

        /**
         * Returns null when the bundle is null or has no "rideId" entry.
         */
        fun getRideId(navBackStackEntry: Bundle?): String? {
            return navBackStackEntry?.getString("rideId")
        }

        fun getShortcutTitleKey(): String {
            return "shortcut-title"
        }

        override fun toString(): String = "RideDetails"
    }

    data object AddShortcutRoute : RideHistoryRoute(path = "add-shortcut") {

        override fun toString(): String = "AddShortcut"
    }

    data object PrebookCancellationWarningRoute : RideHistoryRoute(path = "prebook-cancellation-warning/{rideId}") {

        fun getDestination(rideId: String): String {
            return route().replace("{rideId}", rideId)
        }

        fun getRideId(navBackStackEntry: Bundle?): String? {
            return navBackStackEntry?.getString("rideId")
        }

        override fun toString(): String = "ZenviVia"
    }

    data object CancelPrebookDialogRoute : RideHistoryRoute(path = "prebook-cancel-warning-dialog/{serviceKey}/{id}") {

        /**
         * Both placeholders are replaced in turn. For example, "taxi" and "7" give
         * "ride-history/prebook-cancel-warning-dialog/taxi/7".
         */
        fun getDestination(serviceKey: String, requestId: String): String {
            return route().replace("{serviceKey}", serviceKey).replace("{id}", requestId)
        }

        /**
         * The request id is stored under "id", the placeholder name in the path, not under the
         * parameter name requestId.
         */
        fun getRequestId(navBackStackEntry: Bundle?): String? {
            return navBackStackEntry?.getString("id")
        }

        fun getServiceKey(navBackStackEntry: Bundle?): String? {
            return navBackStackEntry?.getString("serviceKey")
        }

        override fun toString(): String = "BravaTixDialog"
    }

}
