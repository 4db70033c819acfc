/*
 * Drives the crowdsourcing dialog's view model and the background crowdsourcing worker through
 * their real use cases, built over reflective fake repositories. One location StateFlow feeds
 * both, so a test controls when, and whether, a position is known. The main fake repository turns
 * each accepted call into a string in `calls`, and the assertions compare that log in order. Every
 * dispatcher is Unconfined and the main looper is idled before asserting, so queued work has run
 * by then.
 */
package crowdsourcingdialog

import android.os.Looper
import app.flags.LatLng
import app.flags.UserLocation
import app.location.repository.UserLocationRepository
import app.location.update.GetUserLocationFlowUseCase
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetActiveTripIdUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.repository.RoutingRepository
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.resource.InRideCrowdsourcingItemResource
import app.resource.InRideCrowdsourcingResource
import app.repository.AppConfigRepository
import crowdsourcing.CrowdsourcingFeedback
import crowdsourcing.CrowdsourcingRepository
import crowdsourcing.SubmittedCrowdsourcingItem
import crowdsourcing.CrowdsourcingWorker
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.GetCrowdsourcingFootprintLocationCountUseCase
import usecase.GetCrowdsourcingItemsUseCase
import usecase.GetStaticResourceFlowUseCase
import usecase.GetSubmittedCrowdsourcingItemFlowUseCase
import usecase.SendCrowdsourcingFeedbackUseCase
import usecase.SetEngagementLocationTimeUseCase
import usecase.SubmitCrowdsourcingItemUseCase

@RunWith(RobolectricTestRunner::class)
class CrowdsourcingViewModelTest {

    /**
     * Stays null until a test sets it, standing for a user whose position has not yet arrived.
     */
    private val location = MutableStateFlow<UserLocation?>(null)
    private val calls = mutableListOf<String>()

    /**
     * Every call on the proxy reaches `answer` with the method's name and its arguments. The
     * arguments are null for a method that takes none.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Routes are absent, the active route index is 0 and the trip id is fixed. Any other routing
     * call throws.
     */
    private val routing = fake<RoutingRepository> { name, _ ->
        when (name) {
            "getRoutesFlow" -> MutableStateFlow(null)
            "getActiveRouteIndexFlow" -> MutableStateFlow(0)
            "getActiveTripId" -> "trip-1"
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * Records the arguments of the only two calls it accepts, relying on LatLng's toString for the
     * location part.
     */
    private val crowdsourcing = fake<CrowdsourcingRepository> { name, args ->
        when (name) {
            "setEngagementLocationTime" -> calls += "engaged at ${args!![0]}"
            "submitCrowdsourcingItem" -> calls += "submitted ${args!![0]} at ${args[1]}"
            else -> throw UnsupportedOperationException(name)
        }
        // The when serves only as a statement, so both accepted calls answer Unit.
        Unit
    }

    /**
     * Lazy, so the view model is built on its first use inside a test, after that test has set the
     * location or left it null.
     */
    private val viewModel by lazy {
        val userLocations = fake<UserLocationRepository> { name, _ -> if (name == "getUserLocationFlow") location else throw UnsupportedOperationException(name) }
        // Overriding execute bypasses the static resource lookup, whose fake answers null, and
        // offers a single item with the id jam.
        val items = object : GetCrowdsourcingItemsUseCase(fake<GetStaticResourceFlowUseCase> { _, _ -> null }) {
            override fun execute() = flowOf(InRideCrowdsourcingResource(listOf(InRideCrowdsourcingItemResource("jam", "Traffic jam", ""))))
        }
        // Value loading answers null, actions do nothing, and every dispatcher the view model asks
        // for is Unconfined.
        CrowdsourcingViewModel(
            GetUserLocationFlowUseCase(userLocations),
            items,
            SetEngagementLocationTimeUseCase(crowdsourcing),
            SubmitCrowdsourcingItemUseCase(GetRoutesUseCase(routing), GetActiveRouteIndexUseCase(routing), crowdsourcing),
            fake<ValueLoader> { _, _ -> null },
            fake<ActionExecutor> { _, _ -> Unit },
            GetActiveTripIdUseCase(routing),
            fake<DispatcherProvider> { _, _ -> Dispatchers.Unconfined }
        )
    }

    /**
     * Runs every task queued on the main looper before the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun clickedItemIsSubmittedAtTheLastKnownLocation() {
        location.value = UserLocation.mock.copy(latitude = 35.7, longitude = 51.4)
        viewModel.dialogShown()
        viewModel.itemClicked("jam")
        idle()

        // The expected strings are built through LatLng itself, so only the order and the
        // coordinates matter, not how they are formatted.
        assertEquals(listOf("engaged at ${LatLng(35.7, 51.4)}", "submitted jam at ${LatLng(35.7, 51.4)}"), calls)
        assertTrue(viewModel.currentState.isDone)
        assertEquals("Traffic jam", viewModel.currentState.items.single().title)
    }

    @Test
    fun nothingIsSubmittedBeforeALocationArrives() {
        viewModel.dialogShown()
        viewModel.itemClicked("jam")
        idle()

        // With no location, neither the engagement time nor the submission reaches the repository,
        // yet the dialog still ends.
        assertEquals(emptyList<String>(), calls)
        assertTrue(viewModel.currentState.isDone)
    }

    @Test
    fun twoItemsSubmittedTogetherAreBothSentAfterHalfTheirFootprint() {
        val sent = mutableListOf<String>()
        // A second repository fake. Its submitted-items flow holds two items, and each feedback
        // sent is recorded by id; let turns add's Boolean into the Unit that the method returns.
        val submissions = fake<CrowdsourcingRepository> { name, args ->
            when (name) {
                "getSubmittedCrowdsourcingItemFlow" ->
                    flowOf(SubmittedCrowdsourcingItem.mock.copy(id = "jam"), SubmittedCrowdsourcingItem.mock.copy(id = "closed-road"))
                "sendCrowdsourcingFeedback" -> sent.add((args!![0] as CrowdsourcingFeedback).id).let { Unit }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The worker is never touched after construction, so the assertion depends on it
        // collecting its flows as soon as it is built. The config fake answers a flow holding
        // null.
        CrowdsourcingWorker(
            GetUserLocationFlowUseCase(fake<UserLocationRepository> { name, _ -> if (name == "getUserLocationFlow") location else throw UnsupportedOperationException(name) }),
            GetSubmittedCrowdsourcingItemFlowUseCase(submissions),
            SendCrowdsourcingFeedbackUseCase(submissions),
            GetActiveTripIdUseCase(routing),
            GetCrowdsourcingFootprintLocationCountUseCase(fake<AppConfigRepository> { _, _ -> MutableStateFlow(null) }),
            fake<DispatcherProvider> { _, _ -> Dispatchers.Unconfined }
        )

        // With the default footprint of 40 points, both items are sent on the 20th location.
        repeat(20) { location.value = UserLocation.mock.copy(latitude = 35.7 + it / 1000.0, longitude = 51.4) }
        // Each of the twenty values differs in latitude by 0.001, so the StateFlow passes every
        // one on instead of dropping equal values.
        idle()

        // Sorted, because the test does not fix which of the two items is sent first.
        assertEquals(listOf("closed-road", "jam"), sent.sorted())
    }
}
