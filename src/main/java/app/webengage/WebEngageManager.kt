/*
 * Wraps the WebEngage SDK behind an enabled flag that guards tracking, login and logout.
 * setWebEngageConfig stores the key and reporting strategy, then sets the flag. The SDK is built
 * lazily on first access to webEngage. Because of that, the key and strategy must be set before
 * that access, and later config changes do not rebuild it.
 */
package app.webengage

import analytics4.AnalyticsEvent
import android.app.Application
import com.webengage.sdk.android.AbstractWebEngage
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy

class WebEngageManager(application: Application) {

    /**
     * Runs once, on first access, with the licenseKey and reportingStrategy values current at that
     * moment. It registers the activity lifecycle callbacks, then returns the SDK singleton.
     */
    private val lazyWebEngage = lazy {
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey(licenseKey)
            .setDebugMode(true)
            .setEventReportingStrategy(reportingStrategy)
            .build()
        application.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                application,
                webEngageConfig
            )
        )
        WebEngage.get()
    }

    private val webEngage: AbstractWebEngage
        get() = lazyWebEngage.value

    private var licenseKey = "YOUR_WEBENGAGE_LICENSE_KEY"

    private var enabled = false

    private var reportingStrategy: ReportingStrategy = ReportingStrategy.BUFFER

    fun setWebEngageConfig(
        isEnabled: Boolean,
        licenseKey: String,
        forceSync: Boolean?
    ) {
        if (isEnabled) {
            this.licenseKey = licenseKey
            // Only an explicit true selects FORCE_SYNC; false and null both give BUFFER.
            reportingStrategy =
                if (forceSync == true) ReportingStrategy.FORCE_SYNC else ReportingStrategy.BUFFER
            enable()
        } else {
            disable()
        }
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun handleCallback(event: AnalyticsEvent) {
        if (!enabled) return
        val analytics = webEngage.analytics()
        event.handle(analytics)
    }

    fun log(event: AnalyticsEvent) {
        if (!enabled) return
        webEngage.analytics().track(event.webEngageKey, event.params)
    }

    /**
     * Not gated by enabled, so this can trigger the lazy initialization with whatever key is
     * stored at that time.
     */
    fun receivedPushData(data: Map<String, String>) {
        webEngage.receive(data)
    }

    fun login(phoneNumber: Int) {
        if (!enabled) return
        WebEngage.get().user().setDevicePushOptIn(true)
        // The Int phone number becomes its decimal string as the user id, so any leading zero is
        // not kept.
        webEngage.user().login(phoneNumber.toString())
    }

    fun logout() {
        if (!enabled) return
        webEngage.user().logout()
    }
}
