/*
 * Drives EditRideReviewViewModel through a destination change with newChangeDestinationApi enabled
 * in the app config. An edit pushed into the shared EditedRideSettingsStateHolder is priced
 * through ChangeDestinationApi.getPricePreview, and submitChanges commits it through
 * changeDestination, after which the returned ride replaces the value in rideFlow. Both calls
 * reach the api object through one RemoteInRideOptionsRepository, which appends each ride id and
 * request to sent, so the tests can check what went out and in what order. Each test waits for the
 * private previewRequests flow to gain a subscriber before editing. The second test holds the
 * first preview open to check that a newer edit is priced without an error.
 */
package ui.editdestination

import app.changedestination.ChangeDestinationApi
import app.changedestination.RemoteInRideOptionsRepository
import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Success
import app.ride8.GetEditedRideSettingsUseCase
import app.ride8.GetInRideOptionsPricePreviewUseCase
import app.ride8.ResetEditedRideSettingsUseCaseImpl
import app.ride8.UpdateInRideOptionsUseCase
import app.state4.EditedRideSettingsStateHolder
import app.state4.RideRepository
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import inride.pricepreview.InRideOptionsPricePreviewRetryUseCase
import inride.pricepreview.InRideOptionsPricePreviewUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.GetRideUseCase
import editride.DestinationChangeType
import editride.EditedRideSettings
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.PlaceDto
import taxi.tap30.passenger.api.dto.changedestination.*
import taxi.tap30.passenger.domain.entity.*
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class EditRideReviewViewModelTest {

    private val azadi = Place("Azadi", "Azadi Sq.", Coordinates(35.70, 51.33))
    private val vanak = Place("Vanak", "Vanak Sq.", Coordinates(35.76, 51.41))
    /**
     * The ride under edit, id r-1, starts with azadi as origin and sole destination and 90_000 in
     * several price fields; setRide overwrites this value when a change is committed.
     */
    private val rideFlow = MutableStateFlow(
        Ride(
            RideId("r-1"), null, azadi, listOf(azadi), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    )
    private val sent = mutableListOf<Pair<String, ChangeDestinationRequestDto>>()
    /**
     * While non-null, getPricePreview suspends on this after recording its request, so a preview
     * can be held in flight; it is read when each call reaches its also block.
     */
    private var previewAnswer: CompletableDeferred<Unit>? = null
    private val api = object : ChangeDestinationApi {
        override suspend fun getPricePreview(rideId: String, request: ChangeDestinationRequestDto) =
            ApiResponse("OK", ChangeDestinationPricePreviewDto(120_000, 30)).also { sent += rideId to request; previewAnswer?.await() }

        override suspend fun changeDestination(rideId: String, request: ChangeDestinationRequestDto) =
            ApiResponse("OK", ChangeDestinationResultDto(listOf(PlaceDto("Vanak Sq.", "Vanak", vanak.location)), 0, 120_000, 125_000, 125_000, 125_000, 5_000))
                .also { sent += rideId to request }
    }
    /**
     * One holder is shared by the get and reset use cases below, and the tests push their edits
     * straight into it.
     */
    private val settings = EditedRideSettingsStateHolder()
    private val repository = RemoteInRideOptionsRepository(api)
    private val getRide = object : GetRideUseCase {
        override fun getRide(): StateFlow<Ride> = rideFlow
    }
    /**
     * A RideRepository proxy whose every method throws with the method's name, so any call routed
     * down the older path fails instead of answering.
     */
    private val oldApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideRepository::class.java)) { _, m, _ -> error(m.name) } as RideRepository
    private val setRide = object : Dispatcher2 {
        // Throws on a null ride because of the !!, so a path that clears the ride fails here.
        override fun setRide(ride: Ride?) { rideFlow.value = ride!! }
    }

    /**
     * UpdateRideSetting and InRideOptionsPricePreviewUseCase get oldApi, while the price-preview
     * and update use cases get the recording repository and the same getRide and setRide.
     */
    private val viewModel = EditRideReviewViewModel(
        UpdateRideSetting(oldApi, setRide), getRide, GetEditedRideSettingsUseCase(settings), ResetEditedRideSettingsUseCaseImpl(settings),
        InRideOptionsPricePreviewUseCase(oldApi), InRideOptionsPricePreviewRetryUseCase(emptyFlow()), ErrorMessageParser { it.message },
        object : GetRideAddressesUseCase {
            override fun execute(ride: Ride) = RideAddresses(ride.origin.address, ride.destinations.map { it.address })
        },
        object : GetAppConfigUseCase {
            // Gson fills only newChangeDestinationApi.enable, and each call returns a new flow
            // holding that config.
            override fun execute(): StateFlow<AppConfig?> =
                MutableStateFlow(Gson().fromJson("""{"newChangeDestinationApi":{"enable":true}}""", AppConfig::class.java))
        },
        GetInRideOptionsPricePreviewUseCase(repository), UpdateInRideOptionsUseCase(repository, getRide, setRide), coroutineDispatcherProvider(),
    )

    /**
     * Turns a false result from awaitOnMainLooper into a test failure.
     */
    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun changedDestinationIsPricedThenCommittedIntoTheCurrentRide() {
        // The view model subscribes to its preview requests on the IO pool; an edit made before that is dropped.
        val previewRequests = EditRideReviewViewModel::class.java.getDeclaredField("previewRequests").apply { isAccessible = true }.get(viewModel) as MutableSharedFlow<*>
        await { previewRequests.subscriptionCount.value > 0 }
        // Replaces the destinations with vanak as a Change; the test expects this write alone to
        // start a preview.
        settings.updateEditedRideSettings(EditedRideSettings(listOf(vanak), null, false, DestinationChangeType.Change(vanak)))
        await { viewModel.currentState.price == Success(120_000L) }
        val request = ChangeDestinationRequestDto(ChangeDestinationTypeDto.Change, ChangeDestinationPlaceDto(vanak.location, vanak.address))
        // Exactly one preview went out, for ride r-1, carrying vanak's location and address as a
        // Change.
        assertEquals(listOf("r-1" to request), sent)

        // submitChanges sends the same request again, this time to changeDestination, so sent ends
        // with two equal entries.
        viewModel.submitChanges()
        await { viewModel.currentState.submissionState == Success(Unit) }
        assertEquals(listOf("r-1" to request, "r-1" to request), sent)
        // The ride now holds what changeDestination returned: vanak as its only destination and
        // 125_000 in place of 90_000.
        assertEquals(listOf(vanak), rideFlow.value.destinations)
        assertEquals(125_000L, rideFlow.value.passengerPrice)
    }

    @Test
    fun destinationChangedAgainWhileTheFirstIsPricedShowsNoPriceError() {
        val previewRequests = EditRideReviewViewModel::class.java.getDeclaredField("previewRequests").apply { isAccessible = true }.get(viewModel) as MutableSharedFlow<*>
        await { previewRequests.subscriptionCount.value > 0 }
        val tajrish = Place("Tajrish", "Tajrish Sq.", Coordinates(35.80, 51.43))
        // The first preview records its request and then suspends on this deferred, which is never
        // completed.
        previewAnswer = CompletableDeferred()
        settings.updateEditedRideSettings(EditedRideSettings(listOf(vanak), null, false, DestinationChangeType.Change(vanak)))
        // Waits until the first request is recorded before clearing previewAnswer, so the second
        // preview answers at once.
        await { sent.size == 1 }
        previewAnswer = null
        settings.updateEditedRideSettings(EditedRideSettings(listOf(tajrish), null, false, DestinationChangeType.Change(tajrish)))
        await { viewModel.currentState.price == Success(120_000L) }

        // The first preview is still suspended when the second one prices, and no price error may
        // be left behind.
        assertEquals(null, viewModel.currentState.pricePreviewError.getValue())
    }
}
