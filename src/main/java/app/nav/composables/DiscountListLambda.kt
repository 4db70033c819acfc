/*
 * Shows the discount list for a DiscountListScreenRoute entry. It forwards the route argument's
 * goToAddDiscount flag as showAddDiscount, and its source unchanged, to DiscountListScreen.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.DiscountListScreenRoute
import discountlist.DiscountListScreen

@Composable
fun AnimatedContentScope.DiscountListLambda(route: RouteStack<DiscountListScreenRoute>) {
    DiscountListScreen(
        showAddDiscount = route.argument.goToAddDiscount,
        source = route.argument.source
    )
}
