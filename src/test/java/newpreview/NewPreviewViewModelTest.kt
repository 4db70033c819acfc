/*
 * Checks that reporting the previewed place opens the report of that same place. The test sets a
 * destination with a known POI uid and waits for the preview to emit the report navigation. It
 * then builds the report view model from that navigation's argument, encoded as JSON the way the
 * navigation passes it, and checks the POI id the report shows.
 */
package newpreview

import androidx.lifecycle.SavedStateHandle
import app.flags.LatLng
import app.koin.BellazaGraphCase
import app.navigation.format.SetDestinationUseCase
import app.poi.model.Poi
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import inappropriatereport.InappropriateReportViewModel
import navigation.guidance.RoutingLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf

/** A place's "inappropriate place report" opens the report of that place. */
class NewPreviewViewModelTest : BellazaGraphCase() {

    @Test
    fun thePlaceReportOpensForTheShownPlace() {
        // The preview reads the place from the destination set here, identified by its poiUid.
        koin.get<SetDestinationUseCase>().execute(RoutingLocation(LatLng(35.7519, 51.4256), poi = Poi.empty.copy(poiUid = "poi-book-garden", name = "Book Garden")))
        val preview = koin.get<NewPreviewViewModel>()
        val opened = runBlocking {
            // UNDISPATCHED starts the collector on this thread up to its first suspension, so it
            // is already listening when the click emits the action. Dispatchers.Default resumes it
            // after that.
            val action = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { preview.actionFlow.filterIsInstance<NewPreviewViewModel.Action.NavigateToInappropriateReport>().first() }
            preview.onInappropriateReportClicked()
            // Fails after 5000 ms if the action never arrives.
            withTimeout(5000) { action.await() }
        }

        // The report page reads its argument as the navigation hands it on.
        val report = koin.get<InappropriateReportViewModel> { parametersOf(SavedStateHandle(mapOf("nto" to Json.encodeToString(opened.inappropriateReportNto)))) }
        // The report loads its state asynchronously, so this waits until the id matches.
        awaitOnMainLooper { report.currentState.poiId == "poi-book-garden" }
        assertEquals("poi-book-garden", report.currentState.poiId)
    }
}
