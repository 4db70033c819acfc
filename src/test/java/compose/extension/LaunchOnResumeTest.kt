/*
 * Composes LaunchOnResume with a lambda that captures the shown count, then recomposes it with a
 * new value. After that it pauses and resumes the activity. The expected list has 1 from the first
 * composition in the already resumed activity and 2 from the later resume. Recomposition alone
 * adds nothing.
 */
package compose.extension

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A resume runs the action of the latest composition, not the one the screen first composed. */
@RunWith(RobolectricTestRunner::class)
class LaunchOnResumeTest {

    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    @Test
    fun aResumeRunsTheLatestAction() {
        val count = mutableStateOf(1)
        val seen = mutableListOf<Int>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val shown = count.value
            LaunchOnResume { seen += shown }
        }
        settle()

        count.value = 2
        settle()
        controller.pause().resume()
        settle()

        assertEquals(listOf(1, 2), seen)
    }
}
