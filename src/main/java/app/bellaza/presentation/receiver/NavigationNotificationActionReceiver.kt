package app.bellaza.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bellaza.presentation.service.NavigationService
import app.koin.BellazaKoinComponent
import app.navigation.format.SetRoutingStateUseCase
import navigation.guidance.TrackingState
import org.koin.core.component.inject

/**
 * Handles the actions of the navigation notification. The stop action ends routing; the service
 * then sees the inactive state and stops itself. Other actions are ignored.
 */
class NavigationNotificationActionReceiver : BroadcastReceiver(), BellazaKoinComponent {
    private val setRoutingStateUseCase: SetRoutingStateUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == NavigationService.STOP_ACTION) {
            setRoutingStateUseCase.execute(TrackingState.Inactive(false))
        }
    }
}
