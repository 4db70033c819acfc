/*
 * Checks that the crash-reporting bridge copies a user's traits into Sentry's scope. Sentry is set
 * up with a loopback DSN, and the options proxy answers null to every call.
 */
package app.sentry

import app.analytics5.CrashReporterOptions
import io.sentry.Sentry
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SentryBridgeTest {

    /**
     * Closes the global Sentry instance so the next test starts uninitialised.
     */
    @After
    fun closeSentry() = Sentry.close()

    @Test
    fun setUserKeepsTheTraits() {
        Sentry.init { it.dsn = "https://key@127.0.0.1/1" }
        val options = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporterOptions::class.java)) { _, _, _ -> null }
        SentryBridge(options as CrashReporterOptions, RuntimeEnvironment.getApplication()).setUser("7", mapOf("plan" to "gold"))
        var data: Map<String, String>? = null
        Sentry.configureScope { data = it.user?.data }
        assertEquals(mapOf("plan" to "gold"), data)
    }
}
