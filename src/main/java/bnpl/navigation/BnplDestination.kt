/*
 * Defines the BNPL navigation routes as a sealed hierarchy. Each route's navigationName builds the
 * full path from a fixed "bnpl" prefix, a group name for the home and registration screens, and
 * the screen's own route.
 */
package bnpl.navigation

import android.net.Uri
import android.os.Bundle

internal sealed class BnplDestination(val route: String) {
    open fun navigationName(): String = "bnpl/$route"
    /**
     * Passes subRoute up as route, so route and subRoute hold the same string; only navigationName
     * adds the group name. For example, Penalty gives "bnpl/home/penalty".
     */
    sealed class HomeDestination(val subRoute: String) : BnplDestination(subRoute) {
        companion object {
            const val routeName = "home"
        }

        override fun navigationName(): String = "bnpl/$routeName/$subRoute"
        data object Home : HomeDestination("home")
        data object Options : HomeDestination("options")
        data object Penalty : HomeDestination("penalty")
        data object CancellationWarning : HomeDestination("cancellation-warning")
        data object PenaltyDetails : HomeDestination("redesigned-penalty-details")
        data object Transactions : HomeDestination("transactions")
    }

    sealed class RegistrationDestination(val subRoute: String) : BnplDestination(subRoute) {
        companion object {
            const val routeName = "registration"
        }

        override fun navigationName(): String = "bnpl/$routeName/$subRoute"
        data object Promotion : RegistrationDestination("promotion")
        data object Ssn : RegistrationDestination("ssn-registration")
        data object SuccessfulRegistration :
            RegistrationDestination("successful-registration")
    }

    data object ErrorBottomSheet : BnplDestination("error-bottom-sheet/{message}") {
        /**
         * Fills the placeholder with the encoded text, so "Try again" yields
         * "bnpl/error-bottom-sheet/Try%20again". getErrorMessage reads the value back under the
         * same "message" key and may return null.
         */
        fun getDestination(message: String) =
            navigationName().replace("{message}", Uri.encode(message))
        fun getErrorMessage(arguments: Bundle) = arguments.getString("message")
    }
}
