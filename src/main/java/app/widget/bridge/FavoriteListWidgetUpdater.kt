/*
 * Bridges generic WidgetUpdater calls to FavoriteListWidgetService.
 */
package app.widget.bridge

import android.content.Context
import taxi.tap30.passenger.service.FavoriteListWidgetService
import widget.WidgetUpdater

class FavoriteListWidgetUpdater(private val context: Context) : WidgetUpdater {
    override fun updateWidget(mode: String) {
        // valueOf needs the exact constant name, and any other string throws
        // IllegalArgumentException.
        val widgetMode = FavoriteListWidgetService.WidgetMode.valueOf(mode)
        FavoriteListWidgetService.updateWidget(context, widgetMode)
    }
}
