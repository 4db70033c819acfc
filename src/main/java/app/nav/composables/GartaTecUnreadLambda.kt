package app.nav.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.RideGartaTecUnreadMessagePopupRoute
import app.safety4.GartaTecUnreadMessageComposable

/**
 * Unlike the other route lambdas here, this receives a ColumnScope rather than an
 * AnimatedContentScope.
 */
object GartaTecUnreadLambda {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stack: RouteStack<RideGartaTecUnreadMessagePopupRoute>,
    ) {
        GartaTecUnreadMessageComposable()
    }
}
