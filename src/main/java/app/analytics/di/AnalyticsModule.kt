/*
 * Builds one shared CrashReporter that fans events out to every registered reporting backend, and
 * registers the HTTP tracing interceptor and the web view tracker that take their dependencies
 * from the same container. Each LicensedReportingOptions yields a WebEngageAnalytics client, and
 * each AnalyticsRippleConfig yields a TrackerAnalyticsProvider. Each CrashReporterOptions yields a
 * SentryBridge error reporter, and a logcat provider is added to both lists. CompositeAnalytics
 * wraps the lists.
 */
package app.analytics.di

import analytics.tracker.AnalyticsRippleConfig
import analytics.tracker.TrackerAnalyticsProvider
import app.analytics7.EventTracker
import app.analytics5.CompositeAnalytics
import app.analytics5.CrashReporter
import app.analytics5.CrashReporterOptions
import app.analytics7.ErrorReporter
import app.analytics5.LicensedReportingOptions
import app.analytics.logging.LogcatProvider
import sollafen.http.interceptor.TracingInterceptor
import app.sentry.SentryBridge
import chaparclient.AnalyticsTracker
import dsl.module
import org.koin.android.ext.koin.androidContext
import webengage.WebEngageAnalytics

val analyticsModule = module {

    single<CrashReporter> {
        val analyticsClients = mutableListOf<EventTracker>()
        val errorReporters = mutableListOf<ErrorReporter>()

        // getAll returns every definition bound to the type, so an empty result simply adds no
        // client of that kind.
        val webEngageRemoteOption: List<LicensedReportingOptions> = getAll()
        webEngageRemoteOption.forEach {
            analyticsClients.add(WebEngageAnalytics(it, androidContext()))
        }

        val trackerRemoteOption: List<AnalyticsRippleConfig> = getAll()
        // Each config is passed both whole and through its own target field.
        trackerRemoteOption.forEach { item ->
            analyticsClients.add(
                TrackerAnalyticsProvider(
                    context = androidContext(),
                    config = item,
                    target = item.target,
                )
            )
        }

        // Sentry options feed only the error reporter list, never the analytics clients.
        val sentryRemoteOption: List<CrashReporterOptions> = getAll()
        sentryRemoteOption.forEach {
            errorReporters.add(SentryBridge(it, androidContext()))
        }

        // One logcat provider serves both as an analytics client and as an error reporter.
        val logcatProvider = LogcatProvider(true)
        analyticsClients.add(logcatProvider)
        errorReporters.add(logcatProvider)

        // Client order here is WebEngage, then tracker, then logcat last.
        CompositeAnalytics(analyticsClients, errorReporters)
    }

    // single keeps one interceptor, whose analytics argument get() resolves by its parameter type.
    single<TracingInterceptor> {
        TracingInterceptor(
            analytics = get(),
        )
    }

    // The super-app web view's event tracker, reporting through the same CrashReporter.
    factory { AnalyticsTracker(get()) }
}
