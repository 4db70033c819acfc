package firebase

import analytics4.AnalyticsEvent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends analytics events to Firebase. The event's Firebase key wins over its generic key; param
 * values are sent as strings.
 */
class FirebaseAgent(
    val firebase: FirebaseAnalytics,
) {
    fun log(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        firebase.logEvent(event.firebaseKey ?: event.key, bundle)
    }
}
