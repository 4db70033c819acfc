/*
 * Passes app start-up, the user identifier and main-activity render events straight to
 * BodyTextStyles, with no logic of its own.
 */
package app.datetime.format

import android.app.Application
import app.analytics.BodyTextStyles

object AnalyticsFacade {
    fun onCreate(application: Application) {
        BodyTextStyles.onCreate(application)
    }

    fun setUserIdentifier(userIdentifier: String?) {
        BodyTextStyles.setUserIdentifier(userIdentifier)
    }

    fun onMainActivityRendered() {
        BodyTextStyles.onMainActivityRendered()
    }
}
