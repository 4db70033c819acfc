/*
 * Turns activity pause and resume callbacks into streams of the activity's simple class name. Each
 * callback has its own relay, and other code reads the names through the two accessor methods.
 */
package ir.dorravo.lifecycle

import android.app.Activity
import ir.dorravo.utils.common.rx.BehaviorRelay
import ir.dorravo.utils.common.rx.Relay

class AppLifecycleListener {

    private val activityResumeRelay = BehaviorRelay<String>()
    private val activityPauseRelay = BehaviorRelay<String>()

    fun activityPaused(activity: Activity) {
        activityPauseRelay.accept(activity::class.java.simpleName)
    }

    fun activityResumed(activity: Activity) {
        activityResumeRelay.accept(activity::class.java.simpleName)
    }

    fun onActivityPaused(): Relay<String> = activityPauseRelay

    fun onActivityResumed(): Relay<String> = activityResumeRelay
}
