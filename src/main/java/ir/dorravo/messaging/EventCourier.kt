/*
 * Builds tracking events from caller input plus session, network and configuration state, then
 * hands each one to PostOffice.sendEvent. Every event gets a freshly generated id and the
 * connection type NetworkInfoHelper reports at creation time. All events except system events also
 * carry the current session id and number from SessionIdProvider. Custom events and global user
 * attributes are first checked against count and byte-length limits from the server config; if
 * they exceed them, they are dropped with a warning. Session start and stop events go out with
 * IMMEDIATE priority, all others with WHENEVER.
 */
package ir.dorravo.messaging

import android.util.Log

import ir.dorravo.UserConfiguration
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.now
import ir.dorravo.session.LastSessionHolder
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.NetworkInfoHelper

/**
 * EventCourier creates new events and passes them to [PostOffice].
 */
class EventCourier(
    private val postOffice: PostOffice,
    private val sessionIdProvider: SessionIdProvider,
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: LastSessionHolder,
    private val networkInfoHelper: NetworkInfoHelper
) {

    /**
     * A null attributes map is treated as empty, both for the limit check and in the stored event.
     * If the check fails, the method returns before anything reaches PostOffice.
     */
    fun newCustomEvent(name: String, attributes: Map<String, String>?) {
        val atts = attributes ?: emptyMap()
        if (!checkAttributesLimits(atts)) {
            Mlog.warn("Event", "Event attributes exceed the limits. The event will be ignored", "EventName" to name)
            Log.w("Metrix", "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name")
            return
        }
        Mlog.info("Event", "New custom event received", "Slug" to name, "Attributes" to attributes)
        val event = CustomEvent(
            id = IdGenerator.generateId(),
            sessionId = sessionIdProvider.sessionId,
            sessionNum = sessionIdProvider.sessionNumber,
            time = now(),
            sendPriority = SendPriority.WHENEVER,
            slug = name,
            attributes = attributes ?: emptyMap(),
            metrics = emptyMap(),
            connectionType = networkInfoHelper.getNetworkType().name
        )
        postOffice.sendEvent(event)
    }

    /**
     * Track revenue events
     *
     * @param slug the slug of the data point.
     * @param revenue the revenue of the data point.
     * @param currency the currency of the data point.
     * @param orderId the order id of the data point.
     */
    fun newRevenue(slug: String, revenue: Double, currency: RevenueCurrency = RevenueCurrency.IRR, orderId: String?) {
        // Unlike custom events, revenue is not passed through the attribute limit check.
        Mlog.info("Event", "New revenue received", "Slug" to slug, "Revenue" to revenue, "Currency" to currency, "OrderId" to orderId)
        val event = Revenue(
            id = IdGenerator.generateId(),
            sessionId = sessionIdProvider.sessionId,
            sessionNum = sessionIdProvider.sessionNumber,
            time = now(),
            sendPriority = SendPriority.WHENEVER,
            slug = slug,
            revenue = revenue,
            orderId = orderId,
            currency = currency,
            connectionType = networkInfoHelper.getNetworkType().name
        )
        postOffice.sendEvent(event)
    }

    fun newSession(firstSession: Boolean) {
        // Only the first session produces a start event; for later sessions this method does
        // nothing.
        if (firstSession) {
            val event = SessionStartEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.IMMEDIATE,
                connectionType = networkInfoHelper.getNetworkType().name
            )
            postOffice.sendEvent(event)
        }
    }

    fun pushTokenReceived(token: String?) {
        // Null or empty tokens are ignored. Otherwise the token is sent under the key "token" as
        // an FCM_TOKEN system message with no session fields.
        if (!token.isNullOrEmpty()) {
            val event = SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                messageType = MetrixMessage.FCM_TOKEN,
                attributes = mapOf(FCM_TOKEN_KEY to token),
                connectionType = networkInfoHelper.getNetworkType().name
            )
            postOffice.sendEvent(event)
        }
    }

    /**
     * The event time is the supplied stopTime, not now(). The duration is the sum of the activity
     * durations: activities lasting 3000 and 2000 give 5000, and an empty flow gives 0.
     */
    fun sessionStopped(sessionFlow: List<SessionActivity>, stopTime: Time) {
        val event = SessionStopEvent(
            id = IdGenerator.generateId(),
            sessionId = sessionIdProvider.sessionId,
            sessionNum = sessionIdProvider.sessionNumber,
            time = stopTime,
            sendPriority = SendPriority.IMMEDIATE,
            activityLifecycles = sessionFlow.map { it.name },
            duration = sessionFlow.map { it.duration }.sum(),
            connectionType = networkInfoHelper.getNetworkType().name
        )
        postOffice.sendEvent(event)
    }

    fun setGlobalUserAttributes(attributes: Map<String, String>?) {
        // Attributes are added to UserConfiguration only if they pass the limits. An over-limit
        // map is discarded whole, not trimmed.
        if (checkAttributesLimits(attributes ?: emptyMap())) {
            userConfiguration.addUserGlobalAttributes(attributes ?: emptyMap())
            return
        }
        Mlog.warn("Event", "User attributes exceed the limits. They will be ignored.")
        Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
    }

    /**
     * Returns false if there are more entries than maxEventAttributesCount. Otherwise it returns
     * true only when every key and value fits within maxEventAttributesLength bytes of UTF-8.
     * Lengths are bytes, not characters: with a limit of 4, "abc" (3 bytes) passes, but two
     * characters of three bytes each (6 bytes) fail.
     */
    private fun checkAttributesLimits(attributes: Map<String, String>): Boolean {
        // Both the attribute count and each key/value byte length are bounded by the server config
        if (attributes.size > serverConfig.config.maxEventAttributesCount) {
            return false
        }
        return attributes.map {
            // Elvis binds tighter than <=, so a null value counts as 0 bytes before the
            // comparison.
            it.key.toByteArray(Charsets.UTF_8).size <= serverConfig.config.maxEventAttributesLength &&
                    it.value?.toByteArray(Charsets.UTF_8)?.size ?: 0 <= serverConfig.config.maxEventAttributesLength
        }.all { it }
    }

    companion object {
        private const val LAST_SESSION_KEY = "last_session"
        private const val FCM_TOKEN_KEY = "token"
    }

    /**
     * Null or empty tokens are ignored. Otherwise it sends a DEEPLINK_RE_ATTRIBUTION system
     * message carrying the token and the last session's end time, converted by toMillis to a
     * decimal string under "last_session".
     */
    fun callForReAttribution(token: String?) {
        if (!token.isNullOrEmpty()) {
            Mlog.info("Attribution", "Deeplink received. Calling for reAttribution")
            val reAttributionEvent = SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                messageType = MetrixMessage.DEEPLINK_RE_ATTRIBUTION,
                attributes = mapOf("metrix_token" to token, LAST_SESSION_KEY to lastSessionHolder.getLastSessionEndTime().toMillis().toString()),
                connectionType = networkInfoHelper.getNetworkType().name
            )
            postOffice.sendEvent(reAttributionEvent)
        }
    }
}
