/*
 * Forwards each activity-creation event to the injected AttributionManager, ignoring the saved
 * state bundle.
 */
package ir.dorravo

import android.app.Activity
import android.os.Bundle

import ir.dorravo.lifecycle.ActivityLifecycleCallback

class ActivityLifecycle(
    private val attributionManager: AttributionManager
) : ActivityLifecycleCallback() {

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Only the activity is passed; the manager reads its launching intent to find a deeplink.
        attributionManager.doOnActivityCreated(activity)
    }

}
