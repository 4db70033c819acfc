/*
 * Refreshes the dark-themed favorite-list home widget by asking FavoriteListWidgetService to
 * update in DARK mode whenever the system sends an update.
 */
package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import taxi.tap30.passenger.service.FavoriteListWidgetService

class DarkFavoriteAppWidgetProvider:AppWidgetProvider(){
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        ("DarkFavoriteAppWidgetProvider:" + appWidgetIds?.joinToString())
        // Only a non-null id array is checked. The ids are not passed on, and context!! throws if
        // context is null.
        appWidgetIds?.let { FavoriteListWidgetService.updateWidget(context!!, FavoriteListWidgetService.WidgetMode.DARK) }
    }

}
