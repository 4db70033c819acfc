/*
 * Keeps a process-wide activity counter; isInBackground reports true whenever that count is zero
 * or negative.
 */
package taxi.tap30.passenger

import android.app.Application

abstract class PassengerApplicationCore : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        var activityCount = 0
        val isInBackground: Boolean get() = activityCount <= 0
    }
}
