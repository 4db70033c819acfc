/*
 * Renders EditEmailScreen in a Robolectric activity, once for a verified and once for an
 * unverified address. Each time it collects every text from the Compose semantics trees and checks
 * whether the not-verified string is among them. texts() also loads that string into `warning`, so
 * both calls finish before either assertion reads it.
 */
package editemail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme2.PassengerTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.feature.superapp.R

/** The 'email not verified' notice with its resend button is for an unverified stored address only. */
@RunWith(RobolectricTestRunner::class)
class EditEmailScreenTest {

    @Test
    fun onlyAnUnverifiedEmailGetsTheNotVerifiedNotice() {
        val verified = texts(emailVerified = true)
        val unverified = texts(emailVerified = false)
        // The collected texts serve as the failure message, so a failing run shows everything that
        // was on screen.
        assertFalse(verified.toString(), verified.any { warning in it })
        assertTrue(unverified.toString(), unverified.any { warning in it })
    }

    /**
     * Filled by texts() from the activity's resources; it stays empty until the first call.
     */
    private var warning = ""

    private fun texts(emailVerified: Boolean): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        warning = activity.getString(R.string.email_not_verified)
        activity.setContent {
            PassengerTheme {
                EditEmailScreen(
                    label = "Email", initialValue = "sara@example.com", onSubmit = {}, onResendEmailVerification = {},
                    isValid = { true }, errorMessage = null, onPopBackstack = {}, emailVerified = emailVerified,
                )
            }
        }
        // Idles the main looper 20 times for 100 ms each, about 2 s of looper time, so that
        // composition and any delayed effects have run before the tree is read.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val owners = mutableListOf<RootForTest>()
        // Depth-first walk of the view tree that collects every view that is a Compose root.
        fun walk(v: android.view.View) {
            if (v is RootForTest) owners += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps each node's own text instead of merging it into its parents.
        // Nodes with no Text property contribute nothing.
        return owners.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
}
