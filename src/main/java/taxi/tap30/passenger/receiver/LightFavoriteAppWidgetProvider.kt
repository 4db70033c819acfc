package taxi.tap30.passenger.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import taxi.tap30.passenger.service.FavoriteListWidgetService

class LightFavoriteAppWidgetProvider :AppWidgetProvider(){
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        ("LightFavoriteAppWidgetProvider:" + appWidgetIds?.joinToString())
        // The ids only decide whether to update; the service receives just the context and light
        // mode.
        appWidgetIds?.let { FavoriteListWidgetService.updateWidget(context!!, FavoriteListWidgetService.WidgetMode.LIGHT) }
    }
}
