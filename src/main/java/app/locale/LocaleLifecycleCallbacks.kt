/*
 * Records the locale preference each activity was created with and checks it again on every
 * resume. When the preference has changed, the stored value is updated and the activity either
 * handles the change itself or has the locale applied and is recreated. Entries last from creation
 * until destruction.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.android.ext.LocaleProvider
import app.android.ext.updateLocale

class LocaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val localeByActivity = mutableMapOf<Activity, String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The delegated property reads the preference each time it is accessed, so this captures
        // the value at creation time.
        val currentLocale by LocaleProvider.localePref()
        localeByActivity[activity] = currentLocale
    }

    override fun onActivityResumed(activity: Activity) {
        val activityLocale = localeByActivity[activity]
        val currentLocale by LocaleProvider.localePref()
        // A missing entry yields null, so activities without a recorded locale are never recreated
        // here.
        if (activityLocale != null && currentLocale != activityLocale) {
            // Locale changed
            localeByActivity[activity] = currentLocale
            // Activities that handle theme changes are notified instead of being recreated
            if (activity is ThemeChangeListener) {
                activity.handleThemeChange()
            } else {
                activity.updateLocale(currentLocale)
                // Recreation runs onActivityCreated again, which re-records the same current
                // locale.
                activity.recreate()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) { /* Unused */
    }

    override fun onActivityPaused(activity: Activity) { /* Unused */
    }

    override fun onActivityStopped(activity: Activity) { /* Unused */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* Unused */
    }

    override fun onActivityDestroyed(activity: Activity) {
        localeByActivity.remove(activity)
    }
}
