/*
 * Defines the rate-flow destinations, each with a route() of "rate/" plus its rateId.
 * ExtraPriceRoute and SubReasonRoute pass arguments by storing them in the savedStateHandle of the
 * current back stack entry before navigating. The destination screen then reads them from the
 * previous entry, so it finds them only while the caller sits directly below it. EditCommentRoute
 * carries its comment inside the route, encoded on the way in and decoded on the way out.
 */
package app.nps.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ratingreason.RatingReasonItem
import app.theme2.LocalNavigation

sealed class NpsRoute(val rateId: String) {

    object MainScreenRoute : NpsRoute("main-screen")

    object ExtraPriceRoute : NpsRoute("extra-price") {

        fun navigate(
            navHostController: NavHostController,
            reasonKey: String,
            parameterKey: String,
        ) {
            // If there is no current entry, the safe calls skip both writes, yet navigation still
            // happens and the destination reads null.
            navHostController.currentBackStackEntry?.savedStateHandle?.set(
                "ARG_REASON_KEY",
                reasonKey,
            )
            navHostController.currentBackStackEntry?.savedStateHandle?.set(
                "ARG_PARAMETER_KEY",
                parameterKey,
            )

            // Runs after the writes, so the keys are already on the entry that becomes the
            // previous one.
            navHostController.navigate(route = route())
        }

        @Composable
        fun reasonKey(): String? {
            // Null when the key was never set or nothing lies below the current screen.
            return LocalNavigation.current.previousBackStackEntry?.savedStateHandle?.get<String>(
                "ARG_REASON_KEY",
            )
        }

        @Composable
        fun parameterKey(): String? {
            return LocalNavigation.current.previousBackStackEntry?.savedStateHandle?.get<String>(
                "ARG_PARAMETER_KEY",
            )
        }
    }

    object SubReasonRoute : NpsRoute("sub-reason") {

        fun navigate(
            navHostController: NavHostController,
            reason: RatingReasonItem.TextItem,
        ) {
            navHostController.currentBackStackEntry?.savedStateHandle?.set(
                "ARG_REASON",
                reason,
            )
            navHostController.navigate(route = route())
        }

        @Composable
        fun reason(): RatingReasonItem.TextItem? {
            return LocalNavigation.current.previousBackStackEntry?.savedStateHandle?.get<RatingReasonItem.TextItem>(
                "ARG_REASON",
            )
        }
    }

    object EditCommentRoute : NpsRoute(
        rateId = "edit-comment/?comment={comment}",
    ) {

        val commentArgName: String get() = "comment"

        fun getComment(bundle: Bundle?): String? {
            return bundle?.getString(commentArgName)
                ?.let { Uri.decode(it) }
        }

        fun getDestination(comment: String): String {
            // For "very good" this gives "rate/edit-comment/?comment=very%20good"; encoding stops
            // characters such as & from breaking the query.
            return route().replace(
                oldValue = "{comment}",
                newValue = Uri.encode(comment),
            )
        }
    }

    fun route(): String = "rate/$rateId"
}
