/*
 * Entry point for the referral destination: it shows the referral screen and reads neither the
 * animation scope nor the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import menuroute.ReferralRoute
import navargs.ArgumentHolder
import referral.ReferralScreen

object ReferralContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<ReferralRoute>
    ) {
        ReferralScreen()
    }
}
