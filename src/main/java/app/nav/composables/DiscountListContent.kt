/*
 * Maps a DiscountListRoute to DiscountListScreen content, passing the route's goToAddDiscount flag
 * and source through unchanged.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import discountlist.DiscountListScreen
import navargs.ArgumentHolder
import routes.DiscountListRoute

internal object DiscountListContent :
    @Composable AnimatedContentScope.(ArgumentHolder<DiscountListRoute>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<DiscountListRoute>
    ) {
        // Unlike DiscountMenuContent, both values come from the route rather than being fixed.
        DiscountListScreen(
            goToAddDiscount = it.argument.goToAddDiscount,
            source = it.argument.source
        )
    }
}
