/*
 * Calls openStore with a ContextWrapper that reports a chosen package name and intercepts
 * startActivity. The wrapper logs each attempt in events and each started intent in started. The
 * leave callback also writes to events, so their order shows the prompt is left before the store
 * is opened. With storeInstalled false the wrapper throws ActivityNotFoundException. The test
 * still expects both events and no thrown exception, so openStore must handle that case itself.
 */
package appstorerating

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStoreRatingOpenStoreTest {

    private val events = mutableListOf<String>()
    private val started = mutableListOf<Intent>()

    private fun installedAs(pkg: String, storeInstalled: Boolean = true) =
        object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = pkg
            override fun getApplicationInfo() = ApplicationInfo().apply { packageName = pkg }
            override fun startActivity(intent: Intent) {
                events += "store"
                if (!storeInstalled) throw ActivityNotFoundException()
                started += intent
            }
        }

    @Test
    fun ratingThePassengerAppLeavesThePromptAndOpensItsBazaarPage() {
        openStore(installedAs("taxi.tap30.passenger")) { events += "left prompt" }

        assertEquals(listOf("left prompt", "store"), events)
        val intent = started.single()
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals("bazaar://details?id=taxi.tap30.passenger", intent.dataString)
        assertEquals("com.farsitel.bazaar", intent.`package`)
        // Only the new-task bit is checked, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun otherBuildsUseTheMarketLinkAndAMissingStoreStillLeavesThePrompt() {
        openStore(installedAs("taxi.tap30.passenger.beta")) { events += "left prompt" }

        val intent = started.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=taxi.tap30.passenger.beta", intent.dataString)
        // No target package is set for the market link, so the system may resolve it to any app
        // that handles it.
        assertEquals(null, intent.`package`)

        events.clear()
        openStore(installedAs("taxi.tap30.passenger", storeInstalled = false)) { events += "left prompt" }

        assertEquals(listOf("left prompt", "store"), events)
    }
}
