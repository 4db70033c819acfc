/*
 * Boots the manifest's application under Robolectric with native graphics, resolves and launches
 * its MAIN/LAUNCHER activity, and lets the main looper run for a while. It then renders the
 * window's decor view into a bitmap, writes it as a PNG and prints the non-blank texts of visible
 * views. The text walk goes through the classic view tree and switches to the Compose semantics
 * tree at any Compose root. The companion's main runs the class through JUnitCore and turns the
 * result into the process exit code.
 */
package taxi.tap30.passenger.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric as a user would: the Application named in the manifest boots, the
 * activity that the launcher intent resolves to opens, and its first screen is drawn, saved as
 * target/start-screen.png, and its texts are printed. Not a test of the suite (surefire runs *Test
 * classes only): the README's start command runs it through [main].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        Device.prepare()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first match, so if several launcher activities are declared the one the
        // package manager lists first opens; with none the run fails with the message below.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.name) as Class<out Activity>
        // The explicit component is set on the same intent, so the activity still receives the
        // MAIN action and LAUNCHER category it would get from a home screen.
        launch.setClassName(app, launcher.name)
        // setup() drives the activity through create, start, resume and becoming visible before it
        // is returned.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Twenty idles of 100 ms advance the main looper by about two seconds, so delayed work
        // such as a first screen's timers runs before the screenshot.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        println("Activity: ${activity.javaClass.name}")

        val root = activity.window.decorView
        // maxOf(…, 1) keeps the bitmap at least 1x1: a decor view that was never laid out reports
        // 0, and createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The system property start.screenshot overrides the path; the default is relative to the
        // working directory.
        val png = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        // absoluteFile comes first because a bare relative name has no parentFile, and mkdirs
        // would then be called on null.
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        println("Texts on the screen:")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Depth first in child-index order; a view that is INVISIBLE or GONE drops its whole subtree.
     * The Compose check comes before the ViewGroup case because a Compose root is also a ViewGroup
     * whose composed texts live in semantics, not child views.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node gives its Text entries joined by spaces and its editable text, blanks dropped,
     * followed by its children's texts depth first; walking the unmerged tree keeps each text on
     * the node that declares it.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() },
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() },
        ) + node.children.flatMap { composeTexts(it) }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before the runner is created, so Robolectric sees it when it chooses its Android
            // framework jars.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 when every test passed and 1 otherwise, after each failure's stack trace
            // has been printed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
