package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import discountlist.DiscountListScreen
import navigation2.DiscountListScreenRoute
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

object DiscountListLambda2 {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<DiscountListScreenRoute>,
    ) {
        // Shown from the menu, so the close button is hidden and Menu is passed as the source.
        DiscountListScreen(
            showCloseButton = false,
            source = DiscountSourceArgs.Menu,
        )
    }
}
