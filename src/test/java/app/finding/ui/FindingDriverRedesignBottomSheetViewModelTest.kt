/*
 * Tests the redesigned finding-driver bottom sheet: the status text and urgent flag while finding,
 * the multi-request button for a batch, and the cancel dialog built from the repository's
 * cancellation info. The current ride comes from `current`, a MutableStateFlow the tests change in
 * order to move the ride's status. Config is parsed from JSON with Gson, and each test toggles
 * early give-up and multi-request through it. Most dependencies are proxies that answer null. The
 * last test builds FindingAddFavoriteFabViewModel on its own to check the favourite-origin offer.
 */
package app.finding.ui

import analytics4.AnalyticsEventLogger
import androidx.compose.ui.graphics.Color
import app.address2.PaymentState
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.findingdriver.BottomSheetGuide
import app.dispatch.coroutineDispatcherProvider
import app.finding.content.FindingBottomSheetContentUseCase
import app.finding.usecase.CancelFindingInfoUseCase
import app.architecture.StringResource.Text
import app.conversionoffer.usecases.*
import app.resource.Success
import app.state4.FavoriteCandidateChecker
import app.testing.awaitOnMainLooper
import findingdriver.ui.model.FindingLoadingUIModel
import findingdriver.ui.model.IncentiveState
import com.google.gson.Gson
import dialog.model.CancelDialogButtonUiModel
import dialog.model.CancelDialogUiModelMapper
import dialog.model.DialogContentUiModel
import finding.guide.*
import giveup.ObserveGiveUpMitigatorActionUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passenger.safety.state.SafetyCardStateUseCase
import passenger.safety.state.RidePaymentStateUseCase
import ride.mapping2.GetRideUseCase
import editride.SafetyState
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.*
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class FindingDriverRedesignBottomSheetViewModelTest {

    /**
     * Initialises PrefDelegate with the Robolectric application before the fields below and any
     * view model code use preferences.
     */
    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Holds the first two arguments of each getCancelFindingInfo call.
     */
    private val asked = mutableListOf<Pair<Any?, Any?>>()
    /**
     * The second button's background "not-a-color" cannot be parsed, and the expected dialog has a
     * null color in its place.
     */
    private val earlyGiveUp = FindingEarlyGiveUpWarning("Wait a bit", "A driver is close", "https://img/wait.png",
        FindingGiveUpButton("Keep looking", "#00AA00", "#FFFFFF"), FindingGiveUpButton("Give up", "not-a-color", "#000000"))
    /**
     * What the fake repository returns when cancellation info is requested: a plain warning plus
     * the early give-up content.
     */
    private val info = FindingCancellationInfo(FindingCancellationWarning("Cancel request?", "You may wait longer next time"), earlyGiveUp)

    /**
     * Creates a proxy that routes each call to `answer` by method name and arguments; by default
     * every call answers null.
     */
    private inline fun <reified T> answering(noinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Wraps a possibly null ride in a StateFlow<Ride> with an unchecked cast.
     */
    private fun rides(ride: Ride?) = object : GetRideUseCase {
        @Suppress("UNCHECKED_CAST")
        override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride) as StateFlow<Ride>
    }

    private val finding = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }
    /**
     * Starts as the finding ride; tests can set it before or after they create the view model.
     */
    private val current = MutableStateFlow<Ride?>(finding)

    private fun viewModel(earlyGiveUpEnabled: Boolean, multiRequests: Boolean = false): FindingDriverRedesignBottomSheetViewModel {
        // Urgent rides are enabled here, the conversion offer is off, and early give-up and
        // multi-request follow the arguments.
        val config = Gson().fromJson("""{"earlyGiveUpWarning":{"enable":$earlyGiveUpEnabled},"findingPageMultiRequests":{"enable":$multiRequests},"garmeLia":{"enable":false,"expiryEnable":false},"urgentConfig":{"enabled":true}}""", AppConfig::class.java)
        // Only the NORMAL service has URGENT enabled for a single destination, and the ride's
        // service key is NORMAL.
        val services = Gson().fromJson("""{"services":{"NORMAL":{"featuresConfig":{"singleDestination":{"URGENT":{"isEnabled":true}},"multiDestination":{}}}}}""", CoreServiceInit::class.java)
        val configs = object : GetAppConfigUseCase {
            override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config)
        }
        val rides = object : GetRideUseCase {
            @Suppress("UNCHECKED_CAST")
            override fun getRide(): StateFlow<Ride> = current as StateFlow<Ride>
        }
        // Allows only methods whose name starts with getCancelFindingInfo, records (args[0],
        // args[1]) and answers `info`.
        val rideRepository = answering<app.state4.RideRepository> { name, args ->
            check(name.startsWith("getCancelFindingInfo")); asked += args!![0] to args[1]; info
        }
        val guide = BottomSheetGuide()
        // A conversion-offer repository that answers null to every call, so no offer is shown.
        val garmeLias = answering<app.findingdriver.ConversionOfferRepository>()
        return FindingDriverRedesignBottomSheetViewModel(
            rides,
            object : SafetyCardStateUseCase(rides(null), answering { _, _ -> MutableStateFlow(SafetyState.Idle) }, answering(), configs) {
                override fun isSafetyImportant() = false
                override fun isDestinationActionAllowedByRideType(ride: Ride?) = false
                override fun getMaxDestinations(ride: Ride?) = 0
            },
            NotifyBottomSheetExpandedUseCase(guide), FindingGuideAnimation(guide), FindingGuideTextState(guide),
            FindingBottomSheetContentUseCase(),
            IsUrgentRideAllowedUseCase(answering { name, _ -> config.takeIf { name == "getCurrentAppConfig" } }, answering { name, _ -> services.takeIf { name == "invoke" } }),
            object : RidePaymentStateUseCase(answering { _, _ -> MutableStateFlow(null) }, rides(null)) {
                override fun isUncertainImportant() = false
                override fun whenRideNullReturn() = PaymentState.Unknown
            },
            CancelFindingInfoUseCase(rides, rideRepository), configs,
            GetConversionOfferUseCase(garmeLias), GetExpiryUseCase(garmeLias), SetExpiryUseCase(garmeLias), SetConversionOfferUseCase(garmeLias), AcceptProposalUseCase(garmeLias),
            answering(), answering(), ridepreview.usecase.ServiceIconUrlFlowUseCase(answering { _, _ -> MutableStateFlow(null) }, answering(), rides),
            answering { _, args -> Gson().fromJson("""{"services":[{"key":"LINE"}],"texts":{"title":"Ask more services for ${args!![0]}"}}""", MultiRequestServicesWrapper::class.java) },
            answering { _, _ -> MutableStateFlow(null) }, answering(),
            ShouldShowMultipleServiceDialogUseCase(answering()), answering(), answering(), answering(), answering(),
            AnalyticsEventLogger(UserIdUseCase(answering())), answering { _, _ -> MutableStateFlow(multiRequests) },
            ObserveGiveUpMitigatorActionUseCase(answering { _, _ -> emptyFlow<Any>() }),
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Starts cancellation and waits up to 5 seconds for the cancel state to become Success. If it
     * never does, the cast throws instead of returning.
     */
    private fun FindingDriverRedesignBottomSheetViewModel.cancelDialog(): DialogContentUiModel? {
        cancelFinding()
        val deadline = System.currentTimeMillis() + 5_000
        while (currentState.cancelState !is Success && System.currentTimeMillis() < deadline) Thread.sleep(5)
        return CancelDialogUiModelMapper.toCancelDialogUiModel((currentState.cancelState as Success).data)
    }

    /**
     * Polls every 5 ms for up to 5 seconds, then asserts the condition so that a timeout fails the
     * test.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(true, condition())
    }

    @Test
    fun findingSheetShowsTheRidesStatusAndOffersUrgentOnlyWhileFinding() {
        val viewModel = viewModel(earlyGiveUpEnabled = false)
        // Only the status details change, so the test shows that the sheet reads its title and
        // subtitle from them.
        current.value = finding.copy(statusDetails = StatusDetails("Looking for a Classic driver", "3 drivers nearby"))

        await { viewModel.currentState.fingingLoadingUIModel?.title == Text("Looking for a Classic driver") }
        // While the ride is FINDING_DRIVER and both config and service enable URGENT, the model
        // carries the true flag.
        assertEquals(
            FindingLoadingUIModel(IncentiveState.Normal(listOf("")), true, Text("Looking for a Classic driver"), Text("3 drivers nearby")),
            viewModel.currentState.fingingLoadingUIModel,
        )

        current.value = finding.copy(status = RideStatus.DRIVER_ASSIGNED)
        // After a driver is assigned, urgent is no longer offered.
        await { viewModel.currentState.fingingLoadingUIModel?.isUrgent == false }
    }

    @Test
    fun aBatchWithMoreServicesOffersToAskThemAtOnce() {
        // The batch id is set before the view model is built, so the view model sees it on its
        // first read.
        current.value = finding.copy(batchId = "B1")
        val viewModel = viewModel(earlyGiveUpEnabled = false, multiRequests = true)

        await { viewModel.currentState.multiRequestButtonState == designsystem.button.ButtonState.Enabled }
        // The title comes from the proxy wrapper's text with the batch id "B1" filled in.
        assertEquals("Ask more services for B1", viewModel.currentState.multiRequestButtonTitle)
    }

    @Test
    fun cancelWhileSearchingAsksForThisRequestsInfoAndShowsTheEarlyGiveUpDialog() {
        val dialog = viewModel(earlyGiveUpEnabled = true).cancelDialog()

        // The cancellation info is requested with the ride id and its service key.
        assertEquals(listOf<Pair<Any?, Any?>>("r-1" to "NORMAL"), asked)
        assertEquals(
            DialogContentUiModel.EarlyGiveUp(Text("Wait a bit"), Text("A driver is close"), "https://img/wait.png",
                CancelDialogButtonUiModel(Text("Keep looking"), Color(0xFF00AA00), Color(0xFFFFFFFF)),
                CancelDialogButtonUiModel(Text("Give up"), null, Color(0xFF000000))),
            dialog,
        )
    }

    @Test
    fun earlyGiveUpWarningSwitchedOffFallsBackToTheDefaultDialog() {
        val dialog = viewModel(earlyGiveUpEnabled = false).cancelDialog()

        // With early give-up turned off, the dialog uses the plain warning's title and text.
        assertEquals(DialogContentUiModel.Default(Text("Cancel request?"), Text("You may wait longer next time")), dialog)
    }

    @Test
    fun favouriteBoostOnOffersToSaveTheOriginAsAFavourite() {
        // Turns on the favourite boost, which lets the origin be offered as a favourite.
        val config = Gson().fromJson("""{"favBoost":{"enable":true}}""", AppConfig::class.java)
        val fab = FindingAddFavoriteFabViewModel(
            FavoriteOriginCandidateUseCase(
                object : FavoriteCandidateChecker {
                    // Only the finding ride's origin counts as a candidate.
                    override suspend fun isFavoriteCandidate(coordinates: Coordinates) = coordinates == finding.origin.location
                },
                rides(finding),
                object : GetAppConfigUseCase {
                    override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config)
                },
            ),
            coroutineDispatcherProvider(),
        )

        // awaitOnMainLooper returns whether the condition was met before it gave up.
        assertEquals(true, awaitOnMainLooper { fab.currentState.favoriteOrigin != null })
        // The offered favourite is the ride's origin converted to LatLng.
        assertEquals(finding.origin.location.toLatLng(), fab.currentState.favoriteOrigin)
    }
}
