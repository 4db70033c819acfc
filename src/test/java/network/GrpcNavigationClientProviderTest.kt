/*
 * Checks that calls through GrpcNavigationClientProvider log the authorization header's name but
 * not its value. A java.util.logging handler collects records from the logger named after
 * OkHttpClient while ActionLoggerGrpcImp makes one call. The call's own result is discarded by
 * runCatching, since only the logged lines are checked.
 */
package network

import actionlog.ActionLoggerGrpcImp
import app.auth.usecase.GetUserAccessTokenUseCase
import app.auth.usecase.RefreshAccessTokenUseCase
import app.headers.HeaderDataProvider
import jalroLor.AccessTokenProvider
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GrpcNavigationClientProviderTest {

    @Test
    fun callLogsTheTokenHeaderMasked() {
        val logged = mutableListOf<String>()
        // The handler collects each record's message and ignores flush and close.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // There is no access token, and fetching a new one does nothing.
        val tokens = object : AccessTokenProvider {
            override suspend fun fetchNewAccessToken() {}
            override fun getUserAccessToken(): String? = null
        }
        // The header provider supplies the single header whose value must stay out of the log.
        val headers = object : HeaderDataProvider {
            override suspend fun getHeaderData() = mapOf("x-authorization" to "secret-token")
        }
        val provider = GrpcNavigationClientProvider(
            headers, TokenRefreshCoordinator(GetUserAccessTokenUseCase(tokens), RefreshAccessTokenUseCase(tokens))
        )
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        // A JVM logger is shared process-wide, so the handler is removed in finally even when the
        // call throws.
        logger.addHandler(handler)
        try {
            runBlocking { runCatching { ActionLoggerGrpcImp(provider).getEnableLogs() } }
        } finally {
            logger.removeHandler(handler)
        }
        // The header line must appear with its name, but the value must not appear in any record.
        assertTrue(logged.any { it.startsWith("x-authorization:") })
        assertFalse(logged.any { "secret-token" in it })
    }
}
