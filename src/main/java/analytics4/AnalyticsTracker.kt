/*
 * Routes each AnalyticsEvent to several analytics backends from one singleton. `initialize` must
 * run first, because it creates the Firebase and Metrix agents, and `log` does nothing while
 * either is null. Each event goes to the AnalyticsLogger, then to Firebase and Metrix, either
 * through the event's own callback or through the agent's default `log`. WebEngageManager and
 * AppMetricaTracker receive the event only when its opt-in flags are set. The Koin-injected
 * backends resolve lazily on first use.
 */
package analytics4

import android.app.Application
import android.util.Log
import agents.ApplicationInitializer
import analytics.appmetrica.AppMetricaTracker
import firebase.FirebaseAgent
import app.koin.bridge.KoinLookup
import app.analytics2.AnalyticsLogger
import app.analytics3.MetrixTracker
import app.analytics3.UserSession
import app.webengage.WebEngageManager

object AnalyticsTracker {
    /**
     * Holds the WebEngageManager returned by `getWebEngageAgent`; the next two lazies likewise
     * resolve only when `value` is first read.
     */
    private val primaryLogger: Lazy<WebEngageManager> = KoinLookup.inject(WebEngageManager::class.java)
    private val appMetricaAgent: Lazy<AppMetricaTracker> = KoinLookup.inject(AppMetricaTracker::class.java)
    private val webEngageAgent: Lazy<AnalyticsLogger> = KoinLookup.inject(AnalyticsLogger::class.java)

    private var firebaseAgent: FirebaseAgent? = null
    private var metrixAgent: MetrixTracker? = null

    fun getPrimaryLogger(): AnalyticsLogger {
        return webEngageAgent.value
    }

    fun getWebEngageAgent(): WebEngageManager {
        return primaryLogger.value
    }

    fun getAppMetricaAgent(): AppMetricaTracker {
        return appMetricaAgent.value
    }

    /**
     * Both agents must come back non-null, or every later `log` call only writes an error.
     */
    fun initialize(application: Application, packageName: String, metrixDataStore: UserSession) {
        val context = application.applicationContext
        firebaseAgent = ApplicationInitializer.initializeFirebaseAgent(
            context,
            packageName
        )

        metrixAgent = ApplicationInitializer.initializeMetrixAgent(metrixDataStore)
    }

    fun log(event: AnalyticsEvent) {
        try {
            if (firebaseAgent != null && metrixAgent != null) {

                getPrimaryLogger().log(event)

                // A registered callback replaces the agent's default logging for this backend and
                // receives the raw FirebaseAnalytics instance.
                if (event.isFirebaseCallbackInitialize) {
                    event.handle(firebase = firebaseAgent!!.firebase)
                } else {
                    firebaseAgent!!.log(event)
                }

                if (event.isMetrixCallbackInitialize) {
                    event.handle(metrix = metrixAgent!!.metrix)
                } else {
                    metrixAgent!!.log(event)
                }

                // `webEngageTrack` and `appMetricaTrack` default to false, so these backends are
                // opt-in for each event.
                if (event.webEngageTrack) {
                    if (event.isWebEngageCallbackInitialized) {
                        getWebEngageAgent().handleCallback(event)
                    } else {
                        getWebEngageAgent().log(event)
                    }
                }

                if (event.appMetricaTrack) {
                    getAppMetricaAgent().log(event)
                }

            } else {
                Log.e(
                    "Analytics",
                    "log can't be called before initialize. Are you sure Analytics.initialize() is called?"
                )
            }
        } catch (e: Throwable) {
            // Any failure is printed and not rethrown, so backends reached before the failure keep
            // the event and later ones skip it.
            e.printStackTrace()
        }
    }
}
