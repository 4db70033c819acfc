/*
 * Shows the unread safety chat message composable for its popup route, drawn inside a ColumnScope
 * rather than an AnimatedContentScope like the other routes.
 */
package app.nav.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import chatpopup.SafetyChatUnreadMessageComposable
import rideroutes.RideSafetyChatUnreadMessagePopupRoute

object SafetyChatUnreadRoute {

    @Composable
    operator fun ColumnScope.invoke(
        holder: ArgumentHolder<RideSafetyChatUnreadMessagePopupRoute>,
        ) {
        SafetyChatUnreadMessageComposable()
    }
}
