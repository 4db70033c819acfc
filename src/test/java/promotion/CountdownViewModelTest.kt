/*
 * Checks that a CountdownViewModel started at 5000 ms loses one second per second: moving the
 * Robolectric main looper's clock forward by 3 seconds must leave 2000 ms.
 */
package promotion

import android.os.Looper
import app.dispatch.coroutineDispatcherProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountdownViewModelTest {

    @Test
    fun aPromotionCountdownGoesDownOnceASecond() {
        val countdown = CountdownViewModel(5_000L, coroutineDispatcherProvider())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(2_000L, countdown.currentState.remainingTime)
    }
}
