package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

class FavoriteListWidgetService : JobIntentService() {


    override fun onHandleWork(intent: Intent) {
        handleUpdateAction(intent)
    }

    private fun handleUpdateAction(intent: Intent) {

        when (intent.action) {
            ACTION_UPDATE_WIDGET -> {
                // A missing mode ends the work; an unknown name makes WidgetMode.valueOf throw
                // IllegalArgumentException.
                val mode = intent.getStringExtra(EXTRA_MODE) ?: return
                updateWidgetMode(WidgetMode.valueOf(mode))
            }
        }
    }

    private fun updateWidgetMode(mode: WidgetMode) {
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
                // A null mode is sent as ALL.
                it.putExtra(EXTRA_MODE, (mode ?: WidgetMode.ALL).name)
            }

            enqueue(context, updatedIntent)
        }


        fun enqueue(
            context: Context,
            intent: Intent
        ) {
            // Job id 3 must stay the same for every enqueue of this class and differ from other
            // JobIntentService classes; FavoriteShortcutWidgetService uses 4.
            JobIntentService.enqueueWork(
                context,
                FavoriteListWidgetService::class.java,
                3,
                intent
            )
        }

    }

    enum class WidgetMode {
        LIGHT,
        DARK,
        ALL
    }

}
