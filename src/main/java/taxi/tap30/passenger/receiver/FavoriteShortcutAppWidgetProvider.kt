/*
 * Keeps the favorite-shortcut home widgets in step with the launcher by forwarding widget events
 * to FavoriteShortcutWidgetService. An update refreshes every shortcut widget at once, and a
 * deletion removes each deleted widget id separately.
 */
package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import taxi.tap30.passenger.service.FavoriteShortcutWidgetService

class FavoriteShortcutAppWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The ids passed in are ignored; the service refreshes every shortcut widget.
        FavoriteShortcutWidgetService.updateShortcutWidgets(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Each removed instance is deleted on its own, so deleting several widgets together cleans
        // up all of them.
        appWidgetIds.forEach {
            FavoriteShortcutWidgetService.deleteShortcutWidget(context, it)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        removeShortcuts(context)
        // super.onReceive dispatches the broadcast to onUpdate or onDeleted, so it must still run
        // after removeShortcuts.
        super.onReceive(context, intent)
    }

    // Currently does nothing.
    private fun removeShortcuts(context: Context) {
    }
}
