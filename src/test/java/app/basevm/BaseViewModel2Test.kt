package app.basevm

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The ride preview's view model applies its sheet height from a background coroutine, and its
 * onStateUpdated writes a LiveData, which only the main thread may set: the state is handed on there.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModel2Test {

    @Test
    fun stateAppliedOffTheMainThreadIsHandedOnOnTheMainThread() {
        val threads = mutableListOf<Thread>()
        val viewModel = object : BaseViewModel2<Int>(0) {
            override fun onStateUpdated(newState: Int) {
                threads += Thread.currentThread()
            }
        }
        thread { viewModel.applyState { this + 1 } }.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, viewModel.currentState)
        assertEquals(1, viewModel.stateLiveData().value)
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun aStateAppliedOnTheMainThreadIsNotOverwrittenByAnEarlierOneFromAnotherThread() {
        val viewModel = object : BaseViewModel2<Int>(0) {}
        thread { viewModel.applyState { 1 } }.join()
        viewModel.applyState { 2 }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, viewModel.currentState)
        assertEquals(2, viewModel.stateLiveData().value)
    }
}
