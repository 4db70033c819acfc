/*
 * Renders the discount list for its route; the scope and the route argument are never read.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import discountlist.DiscountListScreen
import navigation2.RewardsScreenRoute
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

object DiscountListLambda2 {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<RewardsScreenRoute>,
    ) {
        // Both values are fixed: no add-discount action is offered, and the source is always the
        // menu.
        DiscountListScreen(
            showAddDiscount = false,
            source = DiscountSourceArgs.Menu,
        )
    }
}
