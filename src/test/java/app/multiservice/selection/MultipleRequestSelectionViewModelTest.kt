/*
 * Builds MultipleRequestSelectionViewModel by hand from anonymous use-case objects and
 * null-answering proxies, with the current ride fixed to one ride in FINDING_DRIVER status. The
 * fakes append every batch request, in-app alert and conversion offer they receive to lists, and
 * the tests compare those lists after the view model has run. One test confirms twice and waits
 * for a Success batch result. The other waits for the services model to become Failure, which the
 * fetch use case produces because it throws on every call.
 */
package app.multiservice.selection

import alert.InAppAlert
import analytics4.AnalyticsEventLogger
import app.autoopen.ConversionOffer
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.conversionoffer.usecases.UpdateStateUseCase
import app.resource.Failure
import app.resource.Success
import app.ride.state2.RidePreviewConfigHolder
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import multirequest.GetMultiRequestBatch
import multirequest.MultiRequestBatchCreateUseCase
import multirequest.MultiRequestServicesFetchUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import inappalert.SetInAppAlertUseCase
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
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class MultipleRequestSelectionViewModelTest {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so PrefDelegate gets
     * the application before any field below is built.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    /**
     * The ride's second argument, "batch-4", is the batch id the confirm test expects in the
     * recorded MultiRequestBatchRequest. Its status is FINDING_DRIVER.
     */
    private val findingRide = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), "batch-4", place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null,
            90_000, 90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("Finding", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }
    /**
     * Holds every batch request, in call order.
     */
    private val batchRequests = mutableListOf<MultiRequestBatchRequest>()
    private val alerts = mutableListOf<InAppAlert>()
    private val proposals = mutableListOf<ConversionOffer?>()

    /**
     * Every method of the proxy returns null. That only works where the view model ignores the
     * result or accepts null, because a Java proxy throws NullPointerException when it returns
     * null for a primitive return type.
     */
    private inline fun <reified T> answeringNull(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel() = MultipleRequestSelectionViewModel(
        object : MultiRequestServicesFetchUseCase {
            // Every call throws, so loading the service options always fails.
            // failedOptionsLoadEndsTheLoadingState depends on this.
            override suspend fun execute(batchId: String): MultiRequestServicesWrapper = throw IllegalStateException("options not needed")
        },
        object : MultiRequestBatchCreateUseCase {
            override suspend fun execute(request: MultiRequestBatchRequest) { batchRequests += request }
        },
        answeringNull<GetMultiRequestBatch>(),
        object : UpdateStateUseCase {
            // Records each offer as given, including null. The confirm test expects exactly one
            // null here.
            override fun execute(garmeLia: ConversionOffer?) { proposals += garmeLia }
        },
        AnalyticsEventLogger(UserIdUseCase(answeringNull<UserDataStore>())),
        object : SetInAppAlertUseCase {
            override suspend fun setInAppAlert(inAppAlert: InAppAlert) { alerts += inAppAlert }
        },
        answeringNull<RidePreviewConfigHolder>(),
        object : GetRideUseCase {
            // Each call returns a new flow that already holds findingRide.
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(findingRide)
        },
        coroutineDispatcherProvider(),
    )

    /**
     * awaitOnMainLooper returns whether the condition held in time. A false result fails the test
     * here instead of letting the assertions run on stale state.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun confirmedServicesJoinTheRideBatchAndTheUserIsTold() {
        val viewModel = viewModel()

        // The assertions below allow only one entry in each list. So this empty confirm, together
        // with the next call, may add only one request, one alert and one offer.
        viewModel.onConfirmClick(emptyList())
        viewModel.onConfirmClick(listOf("NORMAL", "PLUS"))
        awaitUntil { viewModel.currentState.batchRequest is Success<*> }

        // The request carries the ride's batch id, the services in the order they were confirmed,
        // and 0 as its last field.
        assertEquals(listOf(MultiRequestBatchRequest("batch-4", listOf("NORMAL", "PLUS"), 0)), batchRequests)
        assertEquals(listOf(InAppAlert.Text("جستجو همزمان فعال شد.")), alerts)
        assertEquals(listOf<ConversionOffer?>(null), proposals)
    }

    @Test
    fun failedOptionsLoadEndsTheLoadingState() {
        val viewModel = viewModel()

        // The test passes only if the throwing fetch ends in Failure within the wait.
        awaitUntil { viewModel.currentState.multipleServiceUiModel is Failure<*> }
    }
}
