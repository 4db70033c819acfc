/*
 * Renders ConfirmationCodePage in a bare ComponentActivity and reads its text from the Compose
 * semantics trees. It also drives a NavHost to check that a ConfirmationCodeScreenRoute argument
 * arrives unchanged. Both tests idle the main looper twenty times in 100 ms steps, so composition,
 * effects and navigation have run before the assertions.
 */
package auth.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth5.ConfirmationViewModel
import app.navigation.route2.ConfirmationCodeScreenRoute
import auth.navigation.routes.navigator
import auth.navigation.routes.screen
import app.resource.Failure
import app.theme2.PassengerTheme
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.feature.auth.R

/** The code page gets the captcha address as sent, and offers a retry once asking for a new code failed (the resend options are hidden then). */
@RunWith(RobolectricTestRunner::class)
class ConfirmationCodePageTest {

    @Test
    fun aFailedResendOffersTheRetryButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PassengerTheme {
                // Only resendState differs from a plain state: a Failure with its message, which
                // is the case under test.
                ConfirmationCodePage(
                    phoneNumber = "09120000000",
                    viewState = ConfirmationViewModel.State(resendState = Failure(IOException(), "No connection"), oTPOptions = listOf(OTPOption.SMS)),
                    onCaptchaChanged = {}, onEditPhoneNumber = {}, onResendClicked = {}, sendConfirmationCode = {},
                )
            }
        }
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val texts = texts(activity)
        // The retry label comes from the feature's resources, so the check follows the current
        // locale. The collected texts are the failure message if it is missing.
        assertTrue(texts.toString(), activity.getString(R.string.retry) in texts)
    }

    @Test
    fun theCodeRouteCarriesTheCaptchaAddressWhole() {
        // The address carries ? and & characters, which are the parts most easily cut when a value
        // travels inside a route string.
        val sent = ConfirmationCodeScreenRoute("https://captcha.example/image?id=7&size=2", false, 60, "09120000000")
        var received: ConfirmationCodeScreenRoute? = null
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            // A plain start destination means the code screen is reached through navigate, so its
            // route is built and parsed rather than handed over directly.
            NavHost(navController, "login") {
                composable("login") {}
                ConfirmationCodeScreenRoute.screen(this) { received = it.argument }
            }
        }
        // The first idle lets the NavHost set its graph before navigate is called on the
        // controller.
        ShadowLooper.idleMainLooper()
        navController.navigate(sent.navigator())
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals(sent, received)
    }

    /**
     * Gathers every Compose root in the window's view tree, then every node of their unmerged
     * semantics trees, and flattens each node's Text values into one list. Unmerged trees keep
     * each text on its own node, so labels are found even inside merged controls.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        val owners = mutableListOf<RootForTest>()
        fun walk(v: android.view.View) {
            if (v is RootForTest) owners += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return owners.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
}
