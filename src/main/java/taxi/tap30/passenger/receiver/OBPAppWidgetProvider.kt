/*
 * Backs a home widget whose tap target dials a phone number stored in string resources. For each
 * update broadcast, onUpdate goes through every widget id. updateWidget loads the widget layout as
 * RemoteViews, attaches the PendingIntent from createDialIntent to the obp view, and pushes the
 * views to that instance.
 */
package taxi.tap30.passenger.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import taxi.tap30.passenger.R

class OBPAppWidgetProvider : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    /**
     * Using ACTION_VIEW with a tel: URI opens the number in a dialer and does not place the call.
     */
    fun createDialIntent(context: Context, phone: String): PendingIntent {
        val dialIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("tel:$phone")
        )

        // Request code 0 with FLAG_UPDATE_CURRENT makes all instances share one PendingIntent that
        // is updated in place. FLAG_IMMUTABLE stops the wrapped intent from being altered.
        return PendingIntent.getActivity(
            context,
            0,
            dialIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Rebuilds the whole widget view each time, because updateAppWidget replaces that instance's
     * previous views.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.obp_provider_layout)
        views.setOnClickPendingIntent(
            R.id.obp,
            createDialIntent(context, context.getString(R.string.dial_number))
        )
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Perform this loop procedure for each widget instance of the app
        appWidgetIds.forEach {
            updateWidget(context, appWidgetManager, it)
        }
    }
}
