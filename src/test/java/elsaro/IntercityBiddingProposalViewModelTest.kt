/*
 * Drives IntercityBiddingProposalViewModel over a real IntercityBiddingRepositoryImpl seeded with
 * three bids on a ride that is finding a driver. The observe, remove and accept use cases share
 * that repository, so a reject or an accept changes what the view model sees next. The test first
 * sees the first bid proposed with the other two as suggestions. Two close clicks fold the
 * proposal into the suggestions, and a reject brings the next bid up. An accept sends the server's
 * ride id to FetchRideUseCase and leaves no bid.
 */
package elsaro

import app.dispatch.coroutineDispatcherProvider
import app.intercity.bid2.IntercityBid
import app.intercity.bid2.IntercityBidDriver
import app.intercity.bid2.IntercityElsaRo
import app.intercity.bidding.IntercityBiddingApi
import app.intercity.bidding.IntercityBiddingRepositoryImpl
import app.state3.CoreServiceProvider
import app.testing.awaitOnMainLooper
import intercity.bidding.usecase.AcceptIntercityBidUseCase
import intercity.bidding.usecase.ObserveIntercityBidsUseCase
import intercity.bidding.usecase.RemoveIntercityBidUseCase
import intercity.bidding.usecase.ShouldShowBidButtonAtFindingUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.feature.data.api.dto.AcceptIntercityBidResponseDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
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
class IntercityBiddingProposalViewModelTest {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this runs before the
     * ride, repository and view model below are created.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    /**
     * The ride's id "r-1" matches the ride id carried by every bid, and its status is
     * FINDING_DRIVER.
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
     * Each bid belongs to ride "r-1". Its time argument is one minute ahead of creation, so it
     * stays in the future for the whole test.
     */
    private fun bid(id: String) = IntercityBid(id, "r-1", IntercityBidDriver(4.8f, "Peugeot 405", "https://p/1"),
        IntercityElsaRo("Leave at 8", "Two stops"), 300, 2_500_000, 0, 5, System.currentTimeMillis() + 60_000, tags = emptyList())

    /**
     * Holds the first argument of the latest FetchRideUseCase call.
     */
    private var fetched: Any? = null
    /**
     * The fake API turns bid "b-x" into ride id "ride-of-b-x", so the accepted bid can be read
     * back from `fetched`. Bids b-1, b-2 and b-3 are added in that order.
     */
    private val repository = IntercityBiddingRepositoryImpl(object : IntercityBiddingApi {
        override suspend fun acceptBid(bidId: String) = AcceptIntercityBidResponseDto("ride-of-$bidId")
    }).apply { listOf("b-1", "b-2", "b-3").forEach { addOrUpdateBid(bid(it)) } }

    private inline fun <reified T> answeringNull(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(): IntercityBiddingProposalViewModel {
        val getRide = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(currentRide)
        }
        return IntercityBiddingProposalViewModel(
            ObserveIntercityBidsUseCase(repository, getRide), RemoveIntercityBidUseCase(repository),
            AcceptIntercityBidUseCase(repository, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FetchRideUseCase::class.java)) { _, _, a -> fetched = a[0]; null } as FetchRideUseCase),
            ShouldShowBidButtonAtFindingUseCase(getRide, answeringNull<CoreServiceProvider>()), coroutineDispatcherProvider(),
        )
    }

    /**
     * Fails the test when awaitOnMainLooper reports that the condition never came true.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun firstBidIsProposedAndClosingItFoldsItIntoTheOtherOffers() {
        val viewModel = viewModel()
        awaitUntil { viewModel.currentState.bid?.bidId == "b-1" }
        // With b-1 proposed, the other two bids count as suggestions: 3 − 1 = 2.
        assertEquals(2, viewModel.currentState.suggestionCount)
        assertTrue(viewModel.currentState.shouldShowElsaRo)

        // After the second close, the count is 3: the proposed bid has joined the other two
        // offers.
        viewModel.onCloseClick()
        viewModel.onCloseClick()
        assertEquals(3, viewModel.currentState.suggestionCount)
        assertTrue(viewModel.currentState.shouldShowBidSuggestionsStrip)

        // Rejecting the proposed bid brings the next one up as a fresh, expanded proposal.
        viewModel.onRejectClick()
        awaitUntil { viewModel.currentState.bid?.bidId == "b-2" }
        // With b-1 rejected, two bids remain; b-2 is proposed and b-3 is the only suggestion: 2 −
        // 1 = 1.
        assertEquals(1, viewModel.currentState.suggestionCount)
        assertTrue(viewModel.currentState.shouldShowElsaRo)

        // Accepting it fetches the ride the server made from the bid and clears the bids.
        viewModel.onAcceptClick()
        awaitUntil { viewModel.currentState.bid == null }
        // The id the fake API made for b-2 is the one passed on to fetch the ride.
        assertEquals("ride-of-b-2", fetched)
    }
}
