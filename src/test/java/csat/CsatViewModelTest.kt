/*
 * Builds the CSAT view model over a routes flow whose model carries a two-item form, plus a
 * submitter that keeps every submission in a list. One test walks through item, reason, typed
 * detail and submit. The other picks an item without reasons, checks that it is submitted at once,
 * and checks that a later click adds nothing.
 */
package csat

import app.csat.Csat
import app.csat.CsatItem
import app.csat.CsatItemReason
import app.csat2.CsatScreenState
import app.navigation.format.GetRoutesUseCase
import app.navigation.repository.RoutingRepository
import app.navigation10.RoutesModel
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import csat.domain.TripCsatSubmitter
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trip.csat.SubmittedTripCsat

@RunWith(RobolectricTestRunner::class)
class CsatViewModelTest {

    /**
     * Only the bad item has reasons, and of those only other asks for typed detail. Great has no
     * reasons, which makes a click on it final.
     */
    private val form = Csat(
        tripId = "trip-31", title = "How was the navigation?",
        items = listOf(
            CsatItem("bad", "Bad", "It was bad", "bad.png", listOf(
                CsatItemReason("wrong-turn", "Wrong turns", hasExtraDescription = false),
                CsatItemReason("other", "Something else", hasExtraDescription = true),
            )),
            CsatItem("great", "Great", "It was great", "great.png", emptyList()),
        ),
    )
    private val submitted = mutableListOf<SubmittedTripCsat>()

    /**
     * Arguments are ignored: the fake answers by method name alone.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel(): CsatViewModel {
        val routes = fake<RoutingRepository> { name ->
            if (name == "getRoutesFlow") MutableStateFlow(RoutesModel.mock.copy(csat = form)) else throw UnsupportedOperationException(name)
        }
        val submitter = object : TripCsatSubmitter {
            override suspend fun submitZenleRo(submittedTripCsat: SubmittedTripCsat) { submitted += submittedTripCsat }
        }
        return CsatViewModel(
            GetRoutesUseCase(routes), SubmitCsatUseCase(submitter),
            fake<ActionExecutor> { throw UnsupportedOperationException(it) },
            fake<ValueLoader> { null }, // logging switched off
            fake<DispatcherProvider> { Dispatchers.Unconfined },
        )
    }

    @Test
    fun chosenReasonWithTypedDetailIsSubmittedForTheTrip() {
        val viewModel = viewModel()
        // The first state lists the form's items in the order they were given.
        assertEquals(listOf("bad", "great"), (viewModel.currentState.csat as CsatScreenState.Item).items.map { it.id })

        viewModel.itemClicked("bad")
        viewModel.reasonClicked("other")
        // Choosing a reason with hasExtraDescription set opens the detail field.
        assertTrue((viewModel.currentState.csat as CsatScreenState.Reason).shouldShowExtraDescription)
        viewModel.extraDescriptionChanged("x".repeat(250))
        viewModel.tripCsatSubmitted()

        // Only the first 200 of the 250 typed characters are submitted.
        assertEquals(listOf(SubmittedTripCsat("trip-31", "bad", "other", "x".repeat(200))), submitted)
        assertEquals(CsatScreenState.Done, viewModel.currentState.csat)
    }

    @Test
    fun itemWithoutReasonsIsSubmittedAtOnceAndOnlyOnce() {
        val viewModel = viewModel()

        viewModel.itemClicked("great")
        // Clicked after the form is done; the single-entry list below shows that this click
        // submits nothing.
        viewModel.itemClicked("bad")

        assertEquals(listOf(SubmittedTripCsat("trip-31", "great", null, null)), submitted)
        assertEquals(CsatScreenState.Done, viewModel.currentState.csat)
    }
}
