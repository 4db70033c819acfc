/*
 * Adapts the WebEngage SDK to the app's EventTracker interface by forwarding user login and
 * logout, user attributes and named events. The SDK handle and its analytics and user objects are
 * each resolved lazily on first use and then reused. Only initialize checks the enabled flag; the
 * other methods call the SDK regardless.
 */
package webengage

import android.content.Context
import app.analytics5.BusinessEvent
import app.analytics5.LicensedReportingOptions
import app.analytics7.EventTracker
import com.webengage.sdk.android.AbstractWebEngage
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig

public class WebEngageAnalytics(
    private val config: LicensedReportingOptions,
    private val context: Context,
) : EventTracker {

    /**
     * Defers WebEngage.get() until first access; analytics and user both resolve through this.
     */
    private val webEngage: Lazy<AbstractWebEngage> = lazy {
        WebEngage.get()
    }

    private val analytics: Lazy<Analytics> = lazy {
        getWebEngage().analytics()
    }

    private val user: Lazy<User> = lazy {
        getWebEngage().user()
    }

    fun getAnalytics() = analytics.value

    fun getUser() = user.value

    fun getWebEngage() = webEngage.value

    override fun addMetadata(key: String, value: String) {
        // Intentionally a no-op.
    }

    override fun clearUser() {
        getUser().logout()
    }

    override fun initialize() {
        // When disabled, the SDK is never engaged.
        if (!isEnabled()) return
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey(config.licenseKey)
            .setAutoGCMRegistrationFlag(false)
            .setDebugMode(false)
            .build()

        // Passes the application context rather than the given context.
        WebEngage.engage(context.applicationContext, webEngageConfig)
    }

    override fun isEnabled(): Boolean = config.isEnabled

    override fun setUser(
        userId: String?,
        traits: Map<String, String>,
    ) {
        // A null userId skips login, but traits still go to the current user, one attribute per
        // entry.
        userId?.let { getUser().login(it) }
        for ((key, value) in traits) {
            getUser().setAttribute(key, value)
        }
    }

    override fun trackEvent(event: BusinessEvent) {
        // Events with no properties use the name-only track overload.
        if (event.properties.isEmpty()) {
            getAnalytics().track(event.name)
        } else {
            getAnalytics().track(event.name, event.properties)
        }
    }
}
