/*
 * Rebuilds the favourite-list home-screen widgets in the background. Callers enqueue an update
 * intent naming a WidgetMode through the companion; onHandleWork reads it and renders the light or
 * the dark provider's widgets, or both for ALL. Each render fills a fresh list layout from
 * FavoriteListProvider, gives every favourite a tap that opens MainActivity with a ride deep link,
 * and pushes the views to all widget IDs of that provider.
 */
package taxi.tap30.passenger.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import app.favorite4.FavoriteListProvider
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.receiver.DarkFavoriteAppWidgetProvider
import taxi.tap30.passenger.receiver.LightFavoriteAppWidgetProvider

class FavoriteListWidgetService : JobIntentService() {

    private val favoriteListProvider by inject<FavoriteListProvider>()

    override fun onHandleWork(intent: Intent) {
        handleUpdateAction(intent)
    }

    private fun handleUpdateAction(intent: Intent) {

        when (intent.action) {
            ACTION_UPDATE_WIDGET -> {
                // An intent without the mode extra is ignored; a name that is no WidgetMode makes
                // valueOf throw IllegalArgumentException.
                val mode = intent.getStringExtra(EXTRA_MODE) ?: return
                updateWidgetMode(WidgetMode.valueOf(mode))
            }
        }
    }

    private fun updateWidgetMode(mode: WidgetMode) {
        // ALL is expanded into one LIGHT and one DARK pass, so each provider gets its own colours.
        if (mode == WidgetMode.ALL) {
            updateWidgetMode(WidgetMode.LIGHT)
            updateWidgetMode(WidgetMode.DARK)
            return
        }
        val provider = if (mode == WidgetMode.LIGHT) LightFavoriteAppWidgetProvider::class.java else DarkFavoriteAppWidgetProvider::class.java
        // Light mode pairs black text with a white background, dark mode the reverse.
        val textColor = if (mode == WidgetMode.LIGHT) Color.BLACK else Color.WHITE
        val widgetViews = RemoteViews(packageName, R.layout.favorite_widget)
        widgetViews.setInt(R.id.favorite_widget_list, "setBackgroundColor", if (mode == WidgetMode.LIGHT) Color.WHITE else Color.BLACK)
        // A host reapplies the views to the drawn widget: the list is emptied before the favourites are added again.
        widgetViews.removeAllViews(R.id.favorite_widget_list)
        // Runs on the JobIntentService worker thread, so the provider call is made off the main
        // thread.
        favoriteListProvider.execute().forEach { favorite ->
            val itemViews = RemoteViews(packageName, R.layout.favorite_widget_item)
            itemViews.setTextViewText(R.id.favorite_widget_item_title, favorite.title)
            itemViews.setTextColor(R.id.favorite_widget_item_title, textColor)
            // As the shortcut widget's, the tap opens MainActivity, here with a ride to the favourite; the request code
            // keeps one PendingIntent per favourite.
            val rideIntent = with(DeepLinkDefinition) {
                Intent(applicationContext, MainActivity::class.java).putDeepLink(
                    DeepLinkDefinition.createForDestinations(listOf(LatLng(favorite.place.location.latitude, favorite.place.location.longitude)))
                )
            }
            itemViews.setOnClickPendingIntent(R.id.favorite_widget_item_title, PendingIntent.getActivity(applicationContext, favorite.id, rideIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            widgetViews.addView(R.id.favorite_widget_list, itemViews)
        }
        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        // Every placed widget of the chosen provider gets the same views; with none placed the ID
        // array is empty and nothing is updated.
        widgetManager.updateAppWidget(widgetManager.getAppWidgetIds(ComponentName(applicationContext, provider)), widgetViews)
    }


    companion object {
        private const val ACTION_UPDATE_WIDGET = "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGET"
        private const val EXTRA_MODE = "taxi.tap30.passenger.service.extra.EXTRA_MODE"

        @JvmStatic
        fun updateWidget(
            context: Context,
            mode: WidgetMode?
        ) {
            val updatedIntent = Intent(context, FavoriteListWidgetService::class.java).also {
                it.action = ACTION_UPDATE_WIDGET
                // A null mode is sent as ALL, so both widget styles are refreshed.
                it.putExtra(EXTRA_MODE, (mode ?: WidgetMode.ALL).name)
            }

            enqueue(context, updatedIntent)
        }


        fun enqueue(
            context: Context,
            intent: Intent
        ) {
            // JobIntentService expects the same job ID on every enqueue for this service class.
            JobIntentService.enqueueWork(
                context,
                FavoriteListWidgetService::class.java,
                3,
                intent
            )
        }

    }

    /**
     * LIGHT and DARK each map to one widget provider; ALL only fans out to those two.
     */
    enum class WidgetMode {
        LIGHT,
        DARK,
        ALL
    }

}
