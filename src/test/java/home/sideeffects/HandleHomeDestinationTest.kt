/*
 * Builds a real HomeDestinationUseCase and HomeViewModel, mostly from reflective interface stubs.
 * It hosts HandleHomeDestination in a Compose activity whose navigator records every screen it is
 * sent to. The skip flag starts true and is cleared before a rating is pushed into the
 * active-rating flow. The test expects exactly one navigation, to the rate screen for that
 * rating's ride id. Between steps, `settle` repeatedly runs the main looper and sleeps, so
 * composition and flow collection can catch up.
 */
package home.sideeffects

import activerating.ActiveRatingProvider
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import app.analytics.events2.SelectDestinationSubmitLogger
import app.analytics.events2.SelectOriginSubmitLogger
import app.cancellation.notice.GetCancellationNoticeUseCase
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.home.usecase.HomeDestinationUseCase
import app.navigator.SollafenNavigator
import app.ride.analytics.RideCdpTracker
import app.ride.navigation.LocalSollafenNavigator
import app.ride.suggestion.IntercityDestinationClickTracker
import app.ride.suggestion.SearchApprovedUseCase
import app.service.AppServiceFlowUseCase
import app.service.AppServiceProvider
import app.state3.BlockStateHolder
import app.state3.CoreServiceProvider
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import feature.home.cancellation.LateCancellationViewModel
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.home.HomeViewModel

/** Home turns a waiting ride rating into the rating screen unless the skip flag is set when the rating arrives. */
@RunWith(RobolectricTestRunner::class)
class HandleHomeDestinationTest {

    /**
     * Koin is started inside the test, so it is stopped here to leave the global context empty for
     * the next test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a dynamic proxy for interface T. Every call returns the answer registered under the
     * method's name, whatever the arguments, or null when the name is not listed. A method with a
     * primitive return type that has no answer throws NullPointerException when called. If the
     * same name is listed twice, the later pair wins.
     */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answers.toMap()[method.name] } as T

    /**
     * Ten rounds, each running main-looper tasks due within 50 ms and then sleeping 20 ms. That
     * gives at least 200 ms for background coroutines to post their results back.
     */
    private fun settle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    @Test
    fun aRatingArrivingAfterTheSkipFlagIsClearedOpensTheRatingScreen() {
        // Koin holds only these bindings. The cancellation-notice flow emits a single null, and
        // LateCancellationViewModel is built fresh on each request from the two bindings above it.
        startKoin {
            modules(module {
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
                single<GetCancellationNoticeUseCase> {
                    object : GetCancellationNoticeUseCase { override fun execute() = flowOf<CancellationNotice?>(null) }
                }
                factory { LateCancellationViewModel(get(), get()) }
            })
        }
        // Starts empty, so no rating is waiting while the flag is still true. The stubbed rating
        // provider hands back this same flow whatever ride it is asked about.
        val activeRating = MutableStateFlow<ActiveRating?>(null)
        // Ride and block-state flows hold null and the service type is cab. The core-service
        // object comes from Gson parsing an empty JSON object, so its fields keep Gson's defaults.
        val homeDestination = HomeDestinationUseCase(
            stub<GetRideUseCase>("getRide" to MutableStateFlow(null)),
            stub<AppServiceFlowUseCase>("execute" to MutableStateFlow(AppServiceType.Tile.Cab)),
            stub<ActiveRatingProvider>("getActiveRatingOf" to activeRating),
            stub<CoreServiceProvider>("invoke" to Gson().fromJson("{}", CoreServiceInit::class.java)),
            stub<BlockStateHolder>("getState" to MutableStateFlow(null)),
        )
        // Each bare `stub()` takes its interface type from the constructor parameter and answers
        // null to every call. Only last location, app service flow and app config get real
        // answers.
        val homeViewModel = HomeViewModel(
            RuntimeEnvironment.getApplication(), homeDestination, stub(), stub("lastLocation" to Coordinates(35.7, 51.3)),
            SearchApprovedUseCase(stub()), stub<AppServiceProvider>("getStatedInFlow" to MutableStateFlow(AppServiceType.Tile.Cab)),
            SelectOriginSubmitLogger(stub()), SelectDestinationSubmitLogger(stub()), stub(), IntercityDestinationClickTracker(UserIdUseCase(stub())),
            stub(), RideCdpTracker(stub()), stub<GetAppConfigUseCase>("execute" to MutableStateFlow(null)),
        )
        val navigated = mutableListOf<SollafenScreen>()
        // Captures navigation instead of performing it, so the test can assert on the exact list
        // of screens.
        val navigator = object : SollafenNavigator {
            override fun navigateToScreen(screen: SollafenScreen) { navigated += screen }
        }
        // A Compose state, so changing it later recomposes HandleHomeDestination with the new
        // flag.
        val skipRating = mutableStateOf(true)
        // `setup()` takes the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalSollafenNavigator provides navigator) {
                HandleHomeDestination(homeViewModel, activity, skipRating.value)
            }
        }
        settle()

        // The flag is cleared and the UI is settled before any rating exists. The rating therefore
        // arrives while skipping is already off.
        skipRating.value = false
        settle()
        // Gson sets only the ride id. The navigation below must carry that same id.
        activeRating.value = Gson().fromJson("""{"rideId":"r-7"}""", ActiveRating::class.java)

        assertTrue(awaitOnMainLooper { navigated.isNotEmpty() })
        // Checks the whole list: one navigation, nothing before or after it.
        assertEquals(listOf<SollafenScreen>(SollafenScreen.Ride.RateById("r-7")), navigated)
    }
}
