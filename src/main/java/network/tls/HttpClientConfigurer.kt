/*
 * Installs logging and JSON content negotiation on any Ktor client config. HttpClientProvider
 * calls configure() after it has set up the OkHttp engine. Each private helper fills in the config
 * block of one plugin.
 */
package network.tls

import app.logging.logd
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

fun HttpClientConfig<*>.configure() {
    install(Logging) { configureLogging(this) }
    install(ContentNegotiation) { configureContentNegotiation(this) }
}

private fun configureLogging(config: LoggingConfig) {
    config.logger = object : Logger {
        override fun log(message: String) {
            logd("Action Logger Network", message)
        }
    }
    // ALL sends headers and bodies of every request and response through logd.
    config.level = LogLevel.ALL
}

private fun configureContentNegotiation(config: ContentNegotiationConfig) {
    config.json(Json { configureJson(this) }, ContentType.Application.Json)
}

private fun configureJson(builder: JsonBuilder) {
    // Unknown response fields are skipped instead of failing decoding, and lenient mode also
    // accepts loosely formatted JSON such as unquoted strings.
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}
