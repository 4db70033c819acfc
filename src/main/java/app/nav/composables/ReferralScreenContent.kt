/*
 * Binds the referral route to the referral screen, which is composed without any data from the
 * route stack.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.ReferralScreenRoute
import referral2.ReferralScreen

internal object ReferralScreenContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<ReferralScreenRoute>,
    ) {
        ReferralScreen()
    }
}
