/*
 * Handles single-favourite shortcut widgets as queued background work. Companion helpers build an
 * intent with an action and extras and enqueue it; dispatchAction routes save, refresh-all and
 * delete actions to methods that either redraw widgets or call ShortcutWidgetRepository and wait
 * on its Rx result. Saving redraws one widget and then sends a local broadcast carrying its ID,
 * while refreshing redraws every stored widget from the repository.
 */
package taxi.tap30.passenger.service

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.favorite.icons.FavoriteIconMapper
import app.state4.ShortcutWidgetRepository
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity

class FavoriteShortcutWidgetService : JobIntentService() {

    private val shortcutWidgetRepository by inject<ShortcutWidgetRepository>()

    override fun onHandleWork(intent: Intent) {
        dispatchAction(intent)
    }

    /**
     * Unknown or missing actions fall through with no effect; a save intent without the entity
     * extra is skipped.
     */
    private fun dispatchAction(intent: Intent) {
        when (intent.action) {
            ACTION_SAVE_WIDGET -> {
                intent.getParcelableExtra<ShortcutWidgetEntity>(EXTRA_WIDGET_TITLE)?.let { saveWidget(it) }
            }
            ACTION_UPDATE_WIDGETS -> updateAllWidgets()
            // A missing widget ID extra defaults to 0.
            ACTION_DELETE_WIDGET -> deleteWidgetById(intent.getIntExtra(EXTRA_WIDGET_ID, 0))
            ACTION_DELETE_WIDGET_BY_SMART_LOCATION -> deleteWidgetsBySmartLocation()
        }
    }

    /**
     * The icon ID is mapped to a drawable and a tap opens MainActivity with no extras; request
     * code 0 with FLAG_UPDATE_CURRENT makes all shortcut widgets share one PendingIntent.
     */
    private fun updateWidgetView(widgetEntity: ShortcutWidgetEntity) {
        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        val widgetViews = RemoteViews(packageName, R.layout.widget_shortcut_launch_ride)
        widgetViews.setImageViewResource(R.id.ic_shortcut, FavoriteIconMapper.INSTANCE.mapFavoriteIconToResource(widgetEntity.iconId))
        widgetViews.setTextViewText(R.id.txt_widget_title, widgetEntity.title)
        widgetViews.setOnClickPendingIntent(R.id.widget_root_view, PendingIntent.getActivity(applicationContext, 0, Intent(applicationContext, MainActivity::class.java), FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE))
        // Updates only the widget whose ID the entity carries.
        widgetManager.updateAppWidget(widgetEntity.id, widgetViews)
    }

    fun saveWidget(widgetEntity: ShortcutWidgetEntity) {
        updateWidgetView(widgetEntity)
            // The broadcast follows the redraw, so receivers get it after the views were handed to
            // AppWidgetManager.
            sendConfigurationBroadcast(widgetEntity.id)
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process for
     * WIDGET_CONFIGURATION_ACTION_NAME get the ID under WIDGET_ID.
     */
    fun sendConfigurationBroadcast(widgetId: Int) {
        val intent = Intent()
        intent.action = WIDGET_CONFIGURATION_ACTION_NAME
        intent.putExtra(WIDGET_ID, widgetId)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    fun updateAllWidgets() {
        kotlin.runCatching {
            // blockingGet waits on the worker thread; a null list is skipped, and an error is
            // printed and stops the remaining redraws.
            shortcutWidgetRepository.getAllShortcutWidgets().blockingGet()?.forEach {
                updateWidgetView(it)
            }
        }.onFailure { it.printStackTrace() }

    }

    fun deleteWidgetById(widgetId: Int) {
        kotlin.runCatching {
            // blockingAwait makes the job wait for the delete; errors are printed, not rethrown,
            // so the job still ends normally.
            shortcutWidgetRepository.deleteShortcutWidget(widgetId).blockingAwait()
        }.onFailure { it.printStackTrace() }
    }

    fun deleteWidgetsBySmartLocation() {
        kotlin.runCatching {
            shortcutWidgetRepository.deleteShortcutWidgetBySmartLocationId().blockingAwait()
        }.onFailure { it.printStackTrace() }
    }


    companion object {
        private const val ACTION_SAVE_WIDGET = "taxi.tap30.passenger.service.action.ACTION_SAVE_WIDGET"
        private const val ACTION_UPDATE_WIDGETS = "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGETS"
        private const val ACTION_DELETE_WIDGET = "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET"
        private const val ACTION_DELETE_WIDGET_BY_SMART_LOCATION =
            "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET_BY_SMART_LOCATION"
        private const val EXTRA_SMART_LOCATION_ID = "EXTRA_SMART_LOCATION_ID"
        private const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"
        private const val EXTRA_WIDGET_TITLE = "EXTRA_WIDGET_TITLE"
        private const val WIDGET_CONFIGURATION_ACTION_NAME = "widget_configuration_action"
        private const val WIDGET_ID = "widget_id"

        /**
         * The job ID must stay the same on every enqueue for this class and differ from other
         * JobIntentServices' IDs.
         */
        fun enqueue(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context,
                FavoriteShortcutWidgetService::class.java,
                4,
                intent
            )
        }

        @JvmStatic
        fun saveShortcutWidget(context: Context, shortcutWidgetEntity: ShortcutWidgetEntity) {
            val intent = Intent(context, FavoriteShortcutWidgetService::class.java)
            intent.action = ACTION_SAVE_WIDGET
            // The whole entity travels as a Parcelable under EXTRA_WIDGET_TITLE, which
            // dispatchAction reads back for ACTION_SAVE_WIDGET.
            intent.putExtra(EXTRA_WIDGET_TITLE, shortcutWidgetEntity)
            enqueue(context, intent)
        }

        @JvmStatic
        fun updateShortcutWidgets(context: Context) {
            val intent = Intent(context, FavoriteShortcutWidgetService::class.java)
            intent.action = ACTION_UPDATE_WIDGETS
            // Carries no extras; the list of widgets comes from the repository when the job runs.
            enqueue(context, intent)
        }

        @JvmStatic
        fun deleteWidgetBySmartLocationId(context: Context, smartLocationId: Int) {
            val intent = Intent(context, FavoriteShortcutWidgetService::class.java)
            intent.action = ACTION_DELETE_WIDGET_BY_SMART_LOCATION
            intent.putExtra(EXTRA_SMART_LOCATION_ID, smartLocationId)
            enqueue(context, intent)
        }

        @JvmStatic
        fun deleteShortcutWidget(context: Context, widgetId: Int) {
            val intent = Intent(context, FavoriteShortcutWidgetService::class.java)
            intent.action = ACTION_DELETE_WIDGET
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            enqueue(context, intent)
        }

    }


}
