/*
 * Sets up a Ktor client with logging, JSON content negotiation and, when a token provider is
 * given, a plugin that adds a bearer token to outgoing requests and asks the provider for a new
 * token after a 401. The request hook reads the provider's current token on every call and skips
 * the auth endpoint. The response hook passes the rejected token back so the provider can decide
 * whether to refresh.
 */
package app.location.network

import app.clock2.logd
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Auth is installed only for a non-null provider, while logging and JSON are installed on every
 * client.
 */
fun HttpClientConfig<*>.configure(tokenProvider: Lazy<TokenProvider>?, json: Json) {
    installLogging()
    installJson(json)
    if (tokenProvider != null) configureAuth(tokenProvider)
}

fun HttpClientConfig<*>.configureAuth(tokenProvider: Lazy<TokenProvider>?) {
    install(
        createClientPlugin("AuthInterceptor") {
            configureAuthPlugin(tokenProvider)
        },
    )
}

private fun ClientPluginBuilder<Unit>.configureAuthPlugin(tokenProvider: Lazy<TokenProvider>?) {
    // The token is read per request rather than captured at install time, so each request sends
    // whatever token the provider holds at that moment.
    onRequest { request, _ ->
        val currentTokenProvider = tokenProvider?.value
        val tokenInfo = currentTokenProvider?.getTokenInfo()

        if (request.url.toString() != currentTokenProvider?.getAuthUrl()) {
            tokenInfo?.access?.let { token ->
                request.header("X-Authorization", token.bearerHeader())
            }
        }
    }

    onResponse { response ->
        val currentTokenProvider = tokenProvider?.value
        val requestUrl = response.request.url.toString()

        // An unauthorized answer to any request but the auth one triggers a token refresh
        if (response.status == HttpStatusCode.Unauthorized && requestUrl != currentTokenProvider?.getAuthUrl()) {
            // The header was written by bearerHeader, so stripping its prefix gives back the raw
            // token that the provider compares with its stored one. The refresh result is not used
            // in this hook.
            val currentAccessToken = response.request.headers["X-Authorization"]?.removePrefix("Bearer ")

            currentAccessToken?.let {
                currentTokenProvider?.getNewTokenInfo(currentAccessToken)
            }
        }
    }
}

private fun HttpClientConfig<*>.installJson(json: Json) {
    install(ContentNegotiation) {
        configureJson(json)
    }
}

private fun ContentNegotiationConfig.configureJson(json: Json) {
    json(
        json = json,
        contentType = ContentType.Application.Json,
    )
}

private fun HttpClientConfig<*>.installLogging() {
    install(Logging) {
        configureLogging()
    }
}

private fun LoggingConfig.configureLogging() {
    logger =
        object : Logger {
            override fun log(message: String) {
                logd("Acme Location Network", message)
            }
        }
    level = LogLevel.ALL
    // LogLevel.ALL includes headers, so both token-carrying headers are masked in the log output.
    sanitizeHeader { header ->
        header.equals("X-Authorization", ignoreCase = true) ||
            header.equals(HttpHeaders.Authorization, ignoreCase = true)
    }
}

private fun String.bearerHeader(): String = "Bearer $this"
