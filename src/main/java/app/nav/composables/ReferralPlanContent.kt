/*
 * Entry point for the referral plan destination: it shows the referral plan screen and ignores
 * both the animation scope and the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import menuroute.ReferralPlanRoute
import navargs.ArgumentHolder
import referralplan.ReferralPlanScreen

object ReferralPlanContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<ReferralPlanRoute>
    ) {
        ReferralPlanScreen()
    }
}
