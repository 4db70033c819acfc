package taxi.tap30.passenger

import taxi.tap30.passenger.launcher.ApplicationCase
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.feature.superapp.R

/** Sign-in from the start (in a JVM of its own: the launcher's composition keeps the first Koin it meets). */
class SignInTest : ApplicationCase() {

    /**
     * From the start, against the backend stand-in at the app's default address: a new number is sent one code,
     * the right code opens the sign-up page, and signing up reaches the super-app home.
     */
    @Test
    fun newNumberSignsUpAndReachesTheSuperAppHome() {
        val console = System.out
        val printed = java.io.ByteArrayOutputStream()
        // Autoflush is on so the printed code is in the buffer as soon as the backend writes it.
        System.setOut(java.io.PrintStream(printed, true))
        val backend = Backend(8080).apply { server.start() }
        val launched = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val activity = launched.setup().get()
            // Animation scale 0 keeps the screens' animations from running endlessly while the
            // looper is idled.
            Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val root = activity.window.decorView
            // Waits until a node with the given test tag appears and returns it.
            fun tagged(tag: String) = waitFor { nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            // Takes the index-th node that accepts SetText, in the order nodes lists them, invokes
            // it with the text, and then idles so the screen reacts.
            fun type(index: Int, text: String) = waitFor { nodes(root).filter { SemanticsActions.SetText in it.config }.getOrNull(index) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)).also { idle() }
            // Waits for the phone field first, because index 0 only means that field once it is on
            // screen.
            tagged("LOGIN_PHONE_NUMBER_TEXT_FIELD")
            type(0, "09121234567")
            tagged("LOGIN_GET_CODE_BUTTON").config[SemanticsActions.OnClick].action!!.invoke()
            tagged("LOGIN_OTP_TEXT_FIELD")
            // All matches in the captured output are collected; exactly one is expected, so a
            // second code sent would fail the test.
            val codes = Regex("One-time code for 09121234567 \\(by SMS\\): (\\d+)").findAll(printed.toString()).toList()
            assertEquals(1, codes.size)
            type(0, codes.single().groupValues[1])
            tagged("FIRST_NAME_TEXT_FIELD")
            // On the sign-up page the first two text inputs are taken as the first and last name.
            type(0, "Sara")
            type(1, "Ahmadi")
            tagged("SUBMIT_BUTTON").config[SemanticsActions.OnClick].action!!.invoke()
            // The home is reached once any node's content description contains the orders tab
            // label.
            waitFor { nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(activity.getString(R.string.orders_center)) == true } }
        } finally {
            // Runs even when a step fails, so the port and standard output are released for the
            // next test.
            launched.pause().stop().destroy()
            backend.server.stop(0)
            System.setOut(console)
        }
    }

    private fun <T : Any> waitFor(find: () -> T?): T {
        // Each try sleeps 250 ms of real time and then advances the main looper by 250 ms; return
        // is a non-local return from waitFor because repeat is inline.
        repeat(120) { find()?.let { return it }; Thread.sleep(250); ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS) }
        return find() ?: throw AssertionError("not shown in 60 s")
    }

    /**
     * Advances the main looper in 20 steps of 100 ms, two seconds in all.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

    /**
     * Walks the view tree; at a Compose root it goes level by level through unmerged semantics
     * children until a level is empty, so a root with children A and B, where A has child C,
     * yields root, A, B, C.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
