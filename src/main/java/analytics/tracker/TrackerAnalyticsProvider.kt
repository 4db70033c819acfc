/*
 * Adapts the tracker to the app's EventTracker interface for a single report target. initialize
 * must run first: until it creates and initializes the tracker, every tracking, user and metadata
 * call returns without effect, while isEnabled reads only the config. trackEvent stamps metadata,
 * then tries handlePredefinedPayload and falls back to trackCustomEvent.
 */
package analytics.tracker

import android.content.Context
import app.analytics5.BusinessEvent
import app.analytics5.ReportTarget
import app.analytics7.EventTracker
import id.Tracker
import ripple.core.TrackerPayload
import ripple.core.TrackerTraits
import ripple.core.UserTraits
import ripple.core.toJsonObject

class TrackerAnalyticsProvider(
    private val context: Context,
    private val config: AnalyticsRippleConfig,
    private val target: ReportTarget = ReportTarget.CAB,
) : EventTracker {
    private var tracker: Tracker<TrackerTraits, TrackerPayload>? = null

    override fun initialize() {
        tracker = Tracker<TrackerTraits, TrackerPayload>(context, config.rippleConfig).also { it.init() }
    }

    override fun isEnabled(): Boolean = config.isEnabled

    override fun trackEvent(event: BusinessEvent) {
        // Events aimed at another target are ignored; the default target is CAB.
        if (event.target != target) return

        val t = tracker ?: return

        // Metadata is written before dispatch. The tenant is the target's enum name, and event
        // metadata values are converted with toString.
        t.setMetadata("tenant", target.name)
        event.metadataMap?.forEach { (key, value) ->
            t.setMetadata(key, value.toString())
        }

        if (!t.handlePredefinedPayload(event)) {
            t.trackCustomEvent(event)
        }
    }

    override fun setUser(
        userId: String?,
        traits: Map<String, String>,
    ) {
        val t = tracker ?: return
        // A null userId is sent as an empty uid. fullName, email and phone fill typed fields,
        // while the whole map, those keys included, also goes in as custom properties.
        t.identify(
            uid = userId.orEmpty(),
            traits =
                UserTraits(
                    fullName = traits["fullName"],
                    email = traits["email"],
                    phone = traits["phone"],
                    customProperties = traits.toJsonObject(),
                ),
        )
    }

    override fun addMetadata(
        key: String,
        value: String,
    ) {
        val t = tracker ?: return
        t.setMetadata(key, value)
    }

    override fun clearUser() {
        val t = tracker ?: return
        // Clearing identifies with an empty uid and default traits.
        t.identify(uid = "", traits = UserTraits())
    }
}
