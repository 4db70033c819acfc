/*
 * Builds the navigation route strings for the BNPL screens, all beginning with "bnpl/". Home and
 * registration routes put their group name between that prefix and the screen argument, while the
 * error sheet carries its message as a path segment.
 */
package bnpl.navigation

import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.Stable

internal sealed class BnplRoute(private val route: String) {

    open fun navigationName(): String {
        return "bnpl/$route"
    }

    data object ErrorBottomSheet : BnplRoute("error-bottom-sheet/{message}") {

        /**
         * Substitutes the message into the pattern, so "timeout" yields
         * "bnpl/error-bottom-sheet/timeout".
         */
        fun getDestination(message: String): String {
            return navigationName().replace("{message}", Uri.encode(message))
        }

        /**
         * Returns null when the bundle has no "message" entry.
         */
        fun getErrorMessage(arguments: Bundle): String? {
            return arguments.getString("message")
        }
    }

    sealed class HomeRoute(val argument: String) : BnplRoute(argument) {
        data object Home : HomeRoute("home")
        data object PenaltyDetails : HomeRoute("redesigned-penalty-details")
        data object Options : HomeRoute("options")
        data object Transactions : HomeRoute("transactions")
        data object Penalty : HomeRoute("penalty")
        data object CancellationWarning : HomeRoute("cancellation-warning")

        /**
         * Options, for example, resolves to "bnpl/home/options" rather than "bnpl/options".
         */
        override fun navigationName(): String = "bnpl/${routeName}/$argument"

        companion object {
            const val routeName = "home"
        }
    }

    sealed class RegistrationRoute(val argument: String) : BnplRoute(argument) {
        @Stable
        data object Promotion : RegistrationRoute("promotion")
        @Stable
        data object Ssn : RegistrationRoute("ssn-registration")
        @Stable
        data object SuccessfulRegistration : RegistrationRoute("successful-registration")

        /**
         * Ssn, for example, resolves to "bnpl/registration/ssn-registration".
         */
        override fun navigationName(): String = "bnpl/$routeName/$argument"

        companion object {

            const val routeName = "registration"
        }
    }
}
