package app.http.logging

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey

internal val CallLoggerKey = AttributeKey<CallLogger>("CallLogger")
/**
 * The type is Unit, so only the key's presence carries meaning.
 */
internal val DisableLoggingKey = AttributeKey<Unit>("DisableLogging")

/**
 * Installs [LoggingPlugin] on this client configuration, configured by [block].
 */
fun HttpClientConfig<*>.Logging(block: LoggingPlugin.Config.() -> Unit = {}) {
    install(LoggingPlugin, block)
}
