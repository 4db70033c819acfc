/*
 * Tests TurnGpsOnViewModel.getLocationSettingsStatusUpdate, which returns a Job. Once that job has
 * completed, the Status from LocationProvider2.getLocationSettingsResultStatus is expected in
 * locationSettingsStatusUpdate. When the call throws, the value is expected to stay null. The
 * provider proxy answers only that one method; any other call throws with the method's name.
 */
package gps

import app.testing.awaitOnMainLooper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TurnGpsOnViewModelTest {

    private fun provider(answer: () -> Status): LocationProvider2 =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationProvider2::class.java)) { _, method, _ ->
            if (method.name == "getLocationSettingsResultStatus") answer() else throw UnsupportedOperationException(method.name)
        } as LocationProvider2

    /**
     * The wait's result is not returned, so completion is asserted separately afterwards.
     */
    private fun Job.awaitOnMainLooper() {
        awaitOnMainLooper { isCompleted }
        assertEquals(true, isCompleted)
    }

    @Test
    fun locationSettingsStatusReachesTheDialog() {
        val status = Status(CommonStatusCodes.RESOLUTION_REQUIRED)
        val viewModel = TurnGpsOnViewModel(provider { status })

        viewModel.getLocationSettingsStatusUpdate().awaitOnMainLooper()

        // The status code passes through unchanged.
        assertEquals(CommonStatusCodes.RESOLUTION_REQUIRED, viewModel.locationSettingsStatusUpdate.value?.statusCode)
    }

    @Test
    fun failedSettingsCheckLeavesNoStatus() {
        val viewModel = TurnGpsOnViewModel(provider { throw IllegalStateException("no play services") })

        viewModel.getLocationSettingsStatusUpdate().awaitOnMainLooper()

        // Even when the check throws, the job completes and no status is published.
        assertNull(viewModel.locationSettingsStatusUpdate.value)
    }
}
