/*
 * Shows DiscountListScreen for a DiscountMenuDestination with fixed arguments, reusing the screen
 * that DiscountListContent fills from a route.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.DiscountMenuDestination
import discountlist.DiscountListScreen
import navargs.ArgumentHolder
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

internal object DiscountMenuContent :
    @Composable AnimatedContentScope.(ArgumentHolder<DiscountMenuDestination>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<DiscountMenuDestination>
    ) {
        // The destination's argument is ignored: goToAddDiscount is always false and the source is
        // always DiscountSourceArgs.Menu.
        DiscountListScreen(
            goToAddDiscount = false,
            source = DiscountSourceArgs.Menu
        )
    }
}
