/*
 * Sends errors, log messages, breadcrumbs, user identity and performance transactions to Sentry
 * through the ErrorReporter interface. initialize must run before the other calls, because it is
 * what starts the SDK with the values copied from CrashReporterOptions. Every other method uses
 * Sentry's static API and the shared scope, so all instances of this class act on the same global
 * state. Transactions come back wrapped in SentryTransaction, and their child spans are wrapped in
 * SentrySpan.
 */
package app.sentry

import android.content.Context
import app.analytics5.CrashReporterOptions
import app.analytics5.LogLevel2
import app.analytics7.ErrorReporter
import app.tracing.Tracer
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.replay.maskAllImages
import io.sentry.android.replay.maskAllText
import io.sentry.protocol.User

/**
 * SentryBridge - Implementation of ErrorReporter using Sentry SDK
 */
class SentryBridge(
    private val config: CrashReporterOptions,
    private val context: Context
) : ErrorReporter {

    override fun initialize() {
        // When reporting is disabled, the SDK is neither closed nor started, so any earlier Sentry
        // setup stays as it was.
        if (!config.isEnabled) {
            return
        }

        // Closing first means a second call to initialize restarts the SDK with the new options
        // instead of keeping the old ones.
        Sentry.close()

        SentryAndroid.init(context) { options ->
            options.dsn = config.dsn
            options.environment = config.environment
            options.isDebug = config.isDebug
            options.sampleRate = config.sampleRate
            options.tracesSampleRate = config.tracesSampleRate
            options.isAttachScreenshot = config.attachScreenshot
            options.isAttachViewHierarchy = config.attachViewHierarchy
            options.profilesSampleRate = config.profileSampleRate
            options.profileSessionSampleRate = config.profileSessionSampleRate
            options.sessionReplay.sessionSampleRate = config.sessionReplaySampleRate
            options.sessionReplay.onErrorSampleRate = config.sessionReplayErrorSampleRate
            options.sessionReplay.maskAllImages = config.sessionReplayMaskAllImages
            options.sessionReplay.maskAllText = config.sessionReplayMaskAllText
            options.maxBreadcrumbs = config.maxBreadcrumbs
        }
    }

    override fun setUser(userId: String?, traits: Map<String, String>) {
        val user = User()
        user.id = userId
        // A null userId leaves the id unset, and the traits map becomes the user's free-form data.
        user.data = traits
        Sentry.setUser(user)
    }

    override fun clearUser() {
        // Passing null removes the user from the scope, so later events carry no identity.
        Sentry.setUser(null)
    }

    override fun logMessage(level: LogLevel2, message: String, customData: Map<String, Any>) {
        // This is a when expression over the enum with no else branch, so adding a LogLevel2 value
        // stops compilation until it is mapped here.
        val sentryLevel = when (level) {
            LogLevel2.DEBUG -> SentryLevel.DEBUG
            LogLevel2.INFO -> SentryLevel.INFO
            LogLevel2.WARNING -> SentryLevel.WARNING
            LogLevel2.ERROR -> SentryLevel.ERROR
            LogLevel2.FATAL -> SentryLevel.FATAL
        }
        // Contexts are written to the shared scope and stay there after the capture. Later events
        // therefore carry them too, until the same key is overwritten.
        Sentry.configureScope { scope ->
            customData.forEach { (key, value) ->
                scope.setContexts(key, value)
            }
            Sentry.captureMessage(message, sentryLevel)
        }
    }

    override fun trackError(throwable: Throwable, customData: Map<String, Any>) {
        Sentry.configureScope { scope ->
            customData.forEach { (key, value) ->
                scope.setContexts(key, value)
            }
            Sentry.captureException(throwable)
        }
    }

    override fun startTransaction(name: String, operation: String): Tracer {
        // The caller has to finish the returned Tracer, because the transaction is only sent when
        // it finishes.
        val transaction = Sentry.startTransaction(name, operation)
        return SentryTransaction(transaction)
    }

    override fun addBreadcrumb(message: String, type: String?, data: Map<String, Any>) {
        val breadcrumb = Breadcrumb(message)
        // A null type leaves the breadcrumb without a category.
        breadcrumb.category = type
        data.forEach { (key, value) ->
            breadcrumb.setData(key, value)
        }
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun isEnabled(): Boolean {
        // This reflects only the config flag, not whether initialization actually ran.
        return config.isEnabled
    }
}
