/*
 * Runs IntercityBidsListViewModel on real bid use cases over an in-memory repository backed by a
 * MutableStateFlow of three bids. Two of the bids belong to the current ride and one belongs to
 * another request. The repository, ride fetch and accept calls are recorded so the tests can check
 * which ids went through. One test rejects a bid and expects it removed from both the repository
 * and the state. The other accepts a bid and expects the ride to be fetched and the repository
 * cleared, while the state still lists both bids.
 */
package intercitybids

import app.dispatch.coroutineDispatcherProvider
import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidDriver
import app.intercity.bid2.IntercityElsaRo
import app.intercity.bidding.IntercityBiddingRepository
import app.resource.Success
import app.testing.awaitOnMainLooper
import intercity.bidding.usecase.AcceptIntercityBidUseCase
import intercity.bidding.usecase.ObserveIntercityBidsUseCase
import intercity.bidding.usecase.RemoveIntercityBidUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import ride.request2.RideCommand
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class IntercityBidsListViewModelTest {

    init {
        // Init blocks and property initializers run in the order they are declared. Preferences
        // are therefore set up before the ride and the fakes below are built.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The current ride has id r-1, status FINDING_DRIVER and the INTERCITY service key. Bids with
     * a different request id belong to some other ride.
     */
    private val currentRide = Place("Tehran", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "INTERCITY", StatusInfo("Finding", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    /**
     * Request id defaults to the current ride. Expiration is one minute after the bid is created,
     * so no bid expires during a test.
     */
    private fun bid(id: String, requestId: String = "r-1") = IntercityBid(id, requestId, IntercityBidDriver(4.8f, "Peugeot 405", "https://p/1"),
        IntercityElsaRo("Leave at 8", "Two stops"), 300, 2_500_000, 0, 5, System.currentTimeMillis() + 60_000, tags = emptyList())

    /**
     * b-9 targets another request and must never appear in the view model's list.
     */
    private val bids = MutableStateFlow(listOf(bid("b-1"), bid("b-2"), bid("b-9", requestId = "r-other")))
    private val fetchedRides = mutableListOf<RideId>()
    private val accepted = mutableListOf<String>()
    private val removed = mutableListOf<String>()

    /**
     * Adding a bid throws because neither test adds one. Removing records the id and filters it
     * out of the flow. Clearing empties the flow. Accepting records the id and returns the current
     * ride's id.
     */
    private val repository = object : IntercityBiddingRepository {
        override fun addOrUpdateBid(bid: IntercityBid) = throw UnsupportedOperationException()
        override fun removeBid(bidId: String) { removed += bidId; bids.value = bids.value.filter { it.bidId != bidId } }
        override fun clearAllBids() { bids.value = emptyList() }
        override fun observeBids(): StateFlow<List<IntercityBid>> = bids
        override suspend fun acceptBid(bidId: String): String? { accepted += bidId; return "r-1" }
    }

    private fun viewModel(): IntercityBidsListViewModel {
        // Returns a new flow holding the same ride on every call.
        val getRide = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(currentRide)
        }
        val fetchRide = object : FetchRideUseCase {
            @Deprecated("unused here")
            override suspend fun execute(): PollingRideDto = throw UnsupportedOperationException()
            // Records every ride id whose status is fetched. The accept test expects exactly one
            // such fetch, for r-1.
            override suspend fun getRideStatus(rideId: RideId): PollingRideDto {
                fetchedRides += rideId
                return PollingRideDto(currentRide, null, null, null)
            }
        }
        return IntercityBidsListViewModel(
            ObserveIntercityBidsUseCase(repository, getRide),
            RemoveIntercityBidUseCase(repository),
            AcceptIntercityBidUseCase(repository, fetchRide),
            object : RideCommand { override fun execute(): StateFlow<String> = MutableStateFlow("https://icons/intercity.png") },
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Fails the test if the condition does not come true within awaitOnMainLooper's wait.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun bidsForThisRideAreListedAndRejectingOneRemovesIt() {
        val viewModel = viewModel()
        // The bids and the service icon are collected apart; wait for both.
        awaitUntil { viewModel.currentState.bids.size == 2 && viewModel.currentState.serviceIconUrl.isNotEmpty() }
        // b-9 is filtered out by its request id, and the flow's order is kept.
        assertEquals(listOf("b-1", "b-2"), viewModel.currentState.bids.map { it.bidId })
        assertEquals("https://icons/intercity.png", viewModel.currentState.serviceIconUrl)

        // The rejection goes through the repository, so both the recorded ids and the flow change.
        viewModel.onRejectBid("b-1")
        awaitUntil { viewModel.currentState.bids.size == 1 }
        assertEquals(listOf("b-1"), removed)
        assertEquals("b-2", viewModel.currentState.bids.single().bidId)
    }

    @Test
    fun acceptedBidFetchesTheRideAndKeepsTheListShownWhileBidsAreCleared() {
        val viewModel = viewModel()
        // Acceptance only starts once the list has loaded.
        awaitUntil { viewModel.currentState.bids.size == 2 }

        viewModel.onAcceptBid("b-2")
        awaitUntil { viewModel.currentState.acceptBid is Success }

        assertEquals(listOf("b-2"), accepted)
        assertEquals(listOf(RideId("r-1")), fetchedRides)
        // The repository was cleared after the accept.
        assertEquals(emptyList<IntercityBid>(), bids.value)
        // The view model still shows both bids even though the repository is now empty.
        assertEquals(listOf("b-1", "b-2"), viewModel.currentState.bids.map { it.bidId })
    }
}
