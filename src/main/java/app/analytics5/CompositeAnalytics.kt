/*
 * Passes each CrashReporter call on to two lists of providers, skipping any provider whose
 * isEnabled() is false at the time of the call. Business providers get metadata and events.
 * Technical providers get breadcrumbs, log messages, errors and transactions. initialize, setUser
 * and clearUser go to both lists, business providers first. startTransaction gathers one tracer
 * from each enabled technical provider into a single CompositeTransaction.
 */
package app.analytics5

import app.analytics7.ErrorReporter
import app.analytics7.EventTracker
import app.tracing.CompositeTransaction
import app.tracing.Tracer

class CompositeAnalytics(
    private val businessProviders: List<EventTracker>,
    private val technicalProviders: List<ErrorReporter>
) : CrashReporter {

    override fun addBreadcrumb(message: String, category: String?, data: Map<String, Any>) {
        // isEnabled() is checked again on every call, so a provider that is turned on or off is
        // affected from the next call on.
        technicalProviders.forEach {
            if (it.isEnabled()) it.addBreadcrumb(message, category, data)
        }
    }

    override fun addMetadata(key: String, value: String) {
        businessProviders.forEach {
            if (it.isEnabled()) it.addMetadata(key, value)
        }
    }

    override fun clearUser() {
        // An exception thrown by one provider propagates out of forEach, so the providers after
        // it, including the whole technical list, are not called.
        businessProviders.forEach {
            if (it.isEnabled()) it.clearUser()
        }
        technicalProviders.forEach {
            if (it.isEnabled()) it.clearUser()
        }
    }

    override fun initialize() {
        businessProviders.forEach {
            if (it.isEnabled()) it.initialize()
        }
        technicalProviders.forEach {
            if (it.isEnabled()) it.initialize()
        }
    }

    override fun logMessage(level: LogLevel2, message: String, customData: Map<String, Any>) {
        technicalProviders.forEach {
            if (it.isEnabled()) it.logMessage(level, message, customData)
        }
    }

    override fun setUser(userId: String?, traits: Map<String, String>) {
        businessProviders.forEach {
            if (it.isEnabled()) it.setUser(userId, traits)
        }
        technicalProviders.forEach {
            if (it.isEnabled()) it.setUser(userId, traits)
        }
    }

    override fun startTransaction(name: String, operation: String): Tracer {
        // Providers are filtered once, when the transaction starts. If none are enabled, the
        // composite wraps an empty list of tracers.
        val entrants = technicalProviders.filter { it.isEnabled() }
        val tracers = entrants.map { it.startTransaction(name, operation) }
        return CompositeTransaction(tracers)
    }

    override fun trackError(throwable: Throwable, customData: Map<String, Any>) {
        technicalProviders.forEach {
            if (it.isEnabled()) it.trackError(throwable, customData)
        }
    }

    override fun trackEvent(event: BusinessEvent) {
        businessProviders.forEach {
            if (it.isEnabled()) it.trackEvent(event)
        }
    }
}
