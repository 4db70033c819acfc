package app.analytics

import android.app.Application
import io.embrace.android.embracesdk.Embrace

/**
 * Starts Embrace, tags its sessions with the user, and ends the app start-up moment once the main
 * screen has rendered.
 */
object BodyTextStyles {
    fun onCreate(application: Application) {
        Embrace.getInstance().start(application)
    }

    fun setUserIdentifier(userIdentifier: String?) {
        Embrace.getInstance().setUserIdentifier(userIdentifier)
    }

    fun onMainActivityRendered() {
        Embrace.getInstance().endAppStartup()
    }
}
