/*
 * Counts the app's started activities and reports a visibility change to the repository only when
 * that count moves between zero and one, so moving between the app's own screens sends nothing;
 * only the start and stop callbacks act.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.visibility.AppStateRepository

class BackgroundStateTracker(
    val backgroundStatusDataStore: app.visibility.AppStateRepository,
) : Application.ActivityLifecycleCallbacks {

    /**
     * When one activity opens another, the new one starts before the old one stops, so the count
     * goes 1, 2, 1 and no BACKGROUND is sent.
     */
    private var activityStartCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        activityStartCount++
        // this means this is the first activity of our app which is becoming started
        if (activityStartCount == 1) {
            backgroundStatusDataStore.updateState(
                AppStateRepository.VisibilityState.FOREGROUND
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activityStartCount--
        // this means now there is no activity of our app started
        if (activityStartCount == 0) {
            backgroundStatusDataStore.updateState(
                AppStateRepository.VisibilityState.BACKGROUND
            )
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
