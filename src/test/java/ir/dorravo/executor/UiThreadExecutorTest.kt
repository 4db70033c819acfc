/*
 * Gives UiThreadExecutor one task through submit and one through its delayed helper. The test then
 * shuts the executor down, waits for termination and drains the main looper. Both tasks must have
 * run on the main looper's thread, in the order they were given.
 */
package ir.dorravo.executor

import android.os.Looper
import ir.dorravo.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Work handed to the UI executor through submit or the delayed helper runs on the main thread. */
@RunWith(RobolectricTestRunner::class)
class UiThreadExecutorTest {

    @Test
    fun submittedAndDelayedWorkRunsOnTheMainThread() {
        val executor = UiThreadExecutor()
        // Copy-on-write, so tasks adding from any thread cannot corrupt the list.
        val threads = CopyOnWriteArrayList<Thread>()
        // `get()` waits for the submitted task to complete before the delayed one is scheduled.
        executor.submit(Runnable { threads += Thread.currentThread() }).get()
        executor.scheduleAfterDelay(Time(10, TimeUnit.MILLISECONDS)) { threads += Thread.currentThread() }
        // Shutdown comes after both tasks are handed over. Idling the main looper last runs
        // anything still queued there, including the 10 ms task.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        val main = Looper.getMainLooper().thread
        // Exactly two entries, both the main thread: one from submit and one from the delayed
        // helper.
        assertEquals(listOf(main, main), threads)
    }
}
