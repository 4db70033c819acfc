// ToastController.toast() is internal to the app module; the suppression lets this test read the shown toast.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.finding

import android.content.Context
import findingdriver.ui.model.MissingRideError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.R
import ui.snackbar.NotifyToast
import ui.snackbar.ToastController

@RunWith(RobolectricTestRunner::class)
class CancelDialogFailureHandlerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh ToastController for each call, runs handleCancelFailure with it, and returns
     * the title and type of the toast it ends up holding, or null when none was set.
     */
    private fun shownAfterFailure(error: Throwable, message: String?): Pair<String, NotifyToast.ToastType>? {
        val toasts = ToastController()
        CancelDialogFailureHandler.handleCancelFailure(lazyOf(toasts), context, error, message)
        return toasts.toast().value?.let { it.title to it.type }
    }

    @Test
    fun cancelWithNoRideLeftShowsTheGenericErrorInsteadOfTheServerText() {
        // MissingRideError shows the generic unknown_error text as an error even though a server
        // message is given.
        assertEquals(
            context.getString(R.string.unknown_error) to NotifyToast.ToastType.Error,
            shownAfterFailure(MissingRideError, "ride r-1 not found"),
        )
    }

    @Test
    fun otherCancelFailuresShowTheirOwnMessageAndNothingWithoutOne() {
        assertEquals("Request already accepted" to NotifyToast.ToastType.Error, shownAfterFailure(IllegalStateException("409"), "Request already accepted"))
        // Without a message, a failure other than MissingRideError shows no toast at all.
        assertNull(shownAfterFailure(IllegalStateException("409"), null))
    }
}
