/*
 * Tests the conversion-offer flow on FindingDriverRedesignBottomSheetViewModel, in which the
 * passenger can accept a driver's proposal while the request is still searching. A real
 * ConversionOfferRepositoryImpl over a fake API is shared by all five conversion-offer use cases,
 * so the view model and the test's `shownOffer` read the same stored offer. The fake API records
 * each accepted (proposalId, token) pair and throws `acceptFailure` when it is set. Other
 * collaborators are proxies or small subclasses that answer fixed values.
 */
package app.finding.ui

import analytics4.AnalyticsEventLogger
import app.address2.PaymentState
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.findingdriver.BottomSheetGuide
import app.autoopen.ConversionOffer
import app.findingdriver.ConversionOfferRepositoryImpl
import app.intercity.bidding.ConversionOfferApi
import app.dispatch.coroutineDispatcherProvider
import app.finding.content.FindingBottomSheetContentUseCase
import app.finding.usecase.CancelFindingInfoUseCase
import app.conversionoffer.usecases.*
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import com.google.gson.Gson
import finding.guide.*
import giveup.ObserveGiveUpMitigatorActionUseCase
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passenger.safety.state.SafetyCardStateUseCase
import passenger.safety.state.RidePaymentStateUseCase
import ride.mapping2.GetRideUseCase
import editride.SafetyState
import taxi.tap30.passenger.feature.data.ProposalDto
import taxi.tap30.passenger.feature.data.ProposalViewDto
import taxi.tap30.passenger.feature.data.api.AcceptProposalRequestDto
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.*
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

/** Alternative offers: accepting a driver's proposal while the request is searching. */
@RunWith(RobolectricTestRunner::class)
class ConversionOfferAcceptProposalTest {

    /**
     * PrefDelegate must be initialised with the Robolectric application before anything reads
     * preferences.
     */
    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Synchronized, because the fake API may be called on a view model coroutine while the test
     * thread reads the list.
     */
    private val accepted: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())
    /**
     * When set, the fake API still records the call and then throws this value instead of
     * returning a proposal.
     */
    private var acceptFailure: Throwable? = null

    /**
     * An offer with only its proposal id set. It is stored in the repository at construction, so
     * there is already an offer to accept.
     */
    private val offer = Gson().fromJson("""{"proposalId":"offer-7"}""", ConversionOffer::class.java)
    private val garmeLias = ConversionOfferRepositoryImpl(object : ConversionOfferApi {
        override suspend fun acceptProposal(proposalId: String, payload: AcceptProposalRequestDto): ProposalDto {
            accepted += proposalId to payload.proposalToken
            acceptFailure?.let { throw it }
            // A successful accept returns request "request-9" with a message, which the view model
            // is expected to publish.
            return ProposalDto("request-9", ProposalViewDto("Your driver is on the way"))
        }
    }).apply { setConversionOffer(offer) }
    /**
     * Reads the offer the repository holds right now, which is null after it has been cleared.
     */
    private val shownOffer get() = runBlocking { garmeLias.getConversionOffer().value }

    /**
     * Creates a proxy that routes each call to `answer` by method name and arguments; by default
     * every call answers null.
     */
    private inline fun <reified T> answering(noinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Wraps a possibly null ride in a StateFlow<Ride> with an unchecked cast; a null ride means
     * there is no current ride.
     */
    private fun rides(ride: Ride?) = object : GetRideUseCase {
        @Suppress("UNCHECKED_CAST")
        override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride) as StateFlow<Ride>
    }

    /**
     * The ride "r-1" in FINDING_DRIVER. Its id matches the requestId of the offer shown in the
     * first test.
     */
    private val finding = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    private fun viewModel(offersEnabled: Boolean = false): FindingDriverRedesignBottomSheetViewModel {
        // Turns conversion offers on or off through the garmeLia config; offer expiry stays off.
        val config = Gson().fromJson("""{"garmeLia":{"enable":$offersEnabled,"expiryEnable":false}}""", AppConfig::class.java)
        val configs = object : GetAppConfigUseCase {
            override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config)
        }
        // Only the view model itself and CancelFindingInfoUseCase see the finding ride. The safety
        // and payment use cases get a null ride.
        val rides = rides(finding)
        val rideRepository = answering<app.state4.RideRepository>()
        val guide = BottomSheetGuide()
        return FindingDriverRedesignBottomSheetViewModel(
            rides,
            object : SafetyCardStateUseCase(rides(null), answering { _, _ -> MutableStateFlow(SafetyState.Idle) }, answering(), configs) {
                override fun isSafetyImportant() = false
                override fun isDestinationActionAllowedByRideType(ride: Ride?) = false
                override fun getMaxDestinations(ride: Ride?) = 0
            },
            NotifyBottomSheetExpandedUseCase(guide), FindingGuideAnimation(guide), FindingGuideTextState(guide),
            FindingBottomSheetContentUseCase(), IsUrgentRideAllowedUseCase(answering(), answering()),
            object : RidePaymentStateUseCase(answering { _, _ -> MutableStateFlow(null) }, rides(null)) {
                override fun isUncertainImportant() = false
                override fun whenRideNullReturn() = PaymentState.Unknown
            },
            CancelFindingInfoUseCase(rides, rideRepository), configs,
            GetConversionOfferUseCase(garmeLias), GetExpiryUseCase(garmeLias), SetExpiryUseCase(garmeLias), SetConversionOfferUseCase(garmeLias), AcceptProposalUseCase(garmeLias),
            answering(), answering(), ridepreview.usecase.ServiceIconUrlFlowUseCase(answering { _, _ -> MutableStateFlow(null) }, answering(), rides), answering(), answering(), answering(),
            ShouldShowMultipleServiceDialogUseCase(answering()), answering(), answering(), answering(), answering(),
            AnalyticsEventLogger(UserIdUseCase(answering())), answering { _, _ -> MutableStateFlow(false) },
            ObserveGiveUpMitigatorActionUseCase(answering { _, _ -> emptyFlow<Any>() }),
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Accepts proposal "offer-7" with token "token-7", then polls every 5 ms for up to 20 seconds
     * until the status is Success or Failure. The status is returned as it stands even if neither
     * happens.
     */
    private fun FindingDriverRedesignBottomSheetViewModel.accept(): Resource<String> {
        acceptMakerProposal("offer-7", "token-7")
        val deadline = System.currentTimeMillis() + 20_000
        while (currentState.makerProposalStatus !is Success && currentState.makerProposalStatus !is Failure &&
            System.currentTimeMillis() < deadline) Thread.sleep(5)
        return currentState.makerProposalStatus
    }

    @Test
    fun offerForThisRequestIsShownOnTheFindingSheet() {
        // Replaces the stored offer with one for request "r-1" that includes preview and detail
        // texts.
        garmeLias.setConversionOffer(Gson().fromJson("""{"proposalId":"offer-8","requestId":"r-1","proposalToken":"token-8",
            "garmeLiaView":{"preview":{"icon":"","text":"Line for 73000 Toman"},"detail":{"title":"Take Line instead?","acceptText":"Take Line"}}}""", ConversionOffer::class.java))

        // Offers must be enabled in config for the sheet to show one.
        val viewModel = viewModel(offersEnabled = true)

        val deadline = System.currentTimeMillis() + 5_000
        // Polls up to 5 seconds for the offer to appear as Success; `data` is read afterwards
        // whatever the state is.
        while (viewModel.currentState.garmeLia !is Success && System.currentTimeMillis() < deadline) Thread.sleep(5)
        val shown = viewModel.currentState.garmeLia.data
        // The preview text becomes the strip title, and the detail title and accept text become
        // the body title and button text.
        assertEquals(listOf("offer-8", "Line for 73000 Toman", "Take Line instead?", "Take Line"),
            listOf(shown?.id, shown?.strip?.title, shown?.body?.title, shown?.body?.buttonText))
    }

    @Test
    fun acceptedOfferIsSentAndClearedAndItsMessageShown() {
        // Offers are left disabled here; acceptance is still expected to go through.
        val viewModel = viewModel()

        val status = viewModel.accept()

        assertEquals(listOf("offer-7" to "token-7"), accepted)
        // The status carries the message from ProposalViewDto.
        assertEquals(Success("Your driver is on the way"), status)
        assertEquals(Success(Unit), viewModel.currentState.makerProposal)
        // A successful accept removes the offer from the repository.
        assertEquals(null, shownOffer)
    }

    @Test
    fun offerIsKeptWhenAcceptingFailsForLackOfConnection() {
        // Set before the view model is built, so the first accept call fails as it would without a
        // network.
        acceptFailure = UnknownHostException("no network")
        val viewModel = viewModel()

        val status = viewModel.accept()

        // The failure carries the exact exception that the API threw.
        assertEquals(acceptFailure, (status as Failure).throwable)
        // After the failed accept, the original offer is still stored.
        assertEquals(offer, shownOffer)
    }
}
