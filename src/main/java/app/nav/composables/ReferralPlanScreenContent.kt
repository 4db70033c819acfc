/*
 * Binds the referral plan route to the referral plan screen, which is composed with no arguments
 * taken from the route stack.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.ReferralPlanScreenRoute
import referral.ui.referralplan.ReferralPlanScreen

internal object ReferralPlanScreenContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<ReferralPlanScreenRoute>,
    ) {
        ReferralPlanScreen()
    }
}
