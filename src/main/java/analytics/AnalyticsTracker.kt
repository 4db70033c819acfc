/*
 * Sends analytics events and non-fatal exceptions to Firebase. log uses the event's firebaseKey,
 * or its key when that is null, as the event name, and copies every param into the event bundle.
 * report records the wrapped throwable with Crashlytics.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import analytics4.AnalyticsEvent
import analytics4.CrashlyticsException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("MissingPermission")
class AnalyticsTracker(val context: Context) {

    val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun log(event: AnalyticsEvent) {
        val firebaseKey = event.firebaseKey ?: event.key
        FirebaseAnalytics.getInstance(context).logEvent(
            firebaseKey,
            ParametersBuilder().apply {
                event.params.forEach {
                    val value = it.value
                    // Only Long and Double keep a numeric type; every other value is sent as its
                    // toString(), so an Int 5 fails the Long check and is logged as the string
                    // "5".
                    when (value) {
                        is Long -> {
                            param(it.key, value)
                        }
                        is Double -> {
                            param(it.key, value)
                        }
                        else -> {
                            param(it.key, value.toString())
                        }
                    }
                }
            }.bundle
        )
    }

    fun report(exception: CrashlyticsException) =
        FirebaseCrashlytics.getInstance().recordException(exception.throwable)
}
