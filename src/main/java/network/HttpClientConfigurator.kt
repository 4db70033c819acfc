/*
 * Holds the setup every Ktor client shares. configure() is called inside an HttpClient builder
 * block and installs two things: logging that sends each line to logd under the NETWORK tag, and
 * JSON content negotiation. The private helpers only split that setup into steps and keep no
 * state.
 */
package network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging2.logd

// مدیریتم تنظیمات مشترک بین کلاینت‌ها
internal object HttpClientConfigurator
{
    private object NetworkLogger : Logger
    {
        override fun log(message: String)
        {
            logd("NETWORK" , message )
        }
    }

    // تنظیمات کامان برای کلاینت‌های مختلف
    fun HttpClientConfig<*>.configure()
    {
        // With expectSuccess on, Ktor throws for non-2xx responses instead of handing them back as
        // normal results.
        expectSuccess = true

        install(Logging){
            installLogger()
        }
        install(ContentNegotiation){
            installJsonSerialization()
        }
    }

    // توزیع‌های داخلی برای تقسیم وظایف
    private fun LoggingConfig.installLogger() {
        logger = NetworkLogger
        // ALL logs the headers and bodies of every request and response through NetworkLogger.
        level = LogLevel.ALL
    }

    private fun ContentNegotiationConfig.installJsonSerialization() {
        // ContentType.Any makes this JSON converter apply to bodies whatever content type the
        // server declares.
        json(
            Json {
                configureJson()
            },
            contentType = ContentType.Any
        )
    }

    // تنظیمات سریال‌سازی جیسون
    private fun JsonBuilder.configureJson() {
        // Unknown fields are skipped and lenient parsing accepts relaxed JSON such as unquoted
        // strings.
        ignoreUnknownKeys = true
        isLenient = true
    }
}
