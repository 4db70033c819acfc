package app.nav.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.RideSafetyChatUnreadMessagePopupRoute
import app.safety4.SafetyChatUnreadMessageComposable

/**
 * Unlike the other route lambdas here, this receives a ColumnScope rather than an
 * AnimatedContentScope.
 */
object SafetyChatUnreadLambda {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        stack: RouteStack<RideSafetyChatUnreadMessagePopupRoute>,
    ) {
        SafetyChatUnreadMessageComposable()
    }
}
