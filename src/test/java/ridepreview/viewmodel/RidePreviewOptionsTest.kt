/*
 * Runs with PassengerApplication so Koin holds the app's modules, and overrides only
 * RidePreviewApi with a fake that records each request and then throws. RidePreviewViewModel is
 * driven through calls posted to the main thread. Each test waits until a recorded request carries
 * the expected option: waiting time 10 after options confirmed over a last preview with waiting
 * time 0, or a trunk after accepting the trunk suggestion for "LINE". Device.prepare runs before
 * each test and stopKoin after it.
 */
package ridepreview.viewmodel

import android.os.Handler
import android.os.Looper
import app.belvavik.RidePreviewApi
import app.garrevel.RidePreviewParamsHolder
import app.testing.awaitOnMainLooper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.Device
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

/** Options confirmed (10 minutes' waiting) reopen the preview, which is priced with them, not with the last preview's params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class RidePreviewOptionsTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theConfirmedWaitingTimeIsWhatTheReopenedPreviewSends() {
        // Written from the IO pool and read from the polling loop, so a copy-on-write list is
        // used.
        val sent = CopyOnWriteArrayList<RidePreviewRequest>()
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module {
            single<RidePreviewApi> {
                object : RidePreviewApi {
                    /**
                     * Records the request and then throws, so no preview is ever priced and only
                     * the recorded requests matter.
                     */
                    override suspend fun getRidePreview(requestModel: RidePreviewRequest, enableLog: Boolean) =
                        sent.add(requestModel).let { error("not priced") }
                    /**
                     * The route call fails and the onboarding report does nothing.
                     */
                    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String) = error("no route")
                    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) = Unit
                }
            }
        }), allowOverride = true)
        val origin = Coordinates(35.7575, 51.4106)
        // The last preview's params; the confirmed options are these with only waitingTime changed
        // to 10.
        val lastPreview = RidePreviewRequestData(origin, listOf(Coordinates(35.6997, 51.3380)), null, 0, false, null, null)
        // Seeded before the view model is fetched, so it starts from the last preview's params.
        koin.get<RidePreviewParamsHolder>().setRidePreviewParams(lastPreview)

        val viewModel = koin.get<RidePreviewViewModel>()
        // The reopened preview's screen hands in the confirmed options once it has composed, after the view model started.
        Handler(Looper.getMainLooper()).post { viewModel.setRequestParamsAndSelectedRideService(lastPreview.copy(waitingTime = 10)) }
        // The preview is priced on the IO pool; wait for the request with the confirmed options, not a fixed time.
        awaitOnMainLooper { viewModel.currentParams()?.waitingTime == 10 && sent.lastOrNull()?.waitingTime == 10 }

        // Both the view model's params and the last request sent carry the confirmed 10.
        assertEquals(10, viewModel.currentParams()?.waitingTime)
        assertEquals(10, sent.last().waitingTime)
    }

    /** Accepting the trunk suggestion prices the preview with a trunk for the service the user picked, not the first one. */
    @Test
    fun theAcceptedTrunkKeepsThePickedService() {
        val sent = CopyOnWriteArrayList<RidePreviewRequest>()
        // The same recording fake as the first test, replacing any RidePreviewApi already defined.
        GlobalContext.get().loadModules(listOf(module {
            single<RidePreviewApi> {
                object : RidePreviewApi {
                    override suspend fun getRidePreview(requestModel: RidePreviewRequest, enableLog: Boolean) =
                        sent.add(requestModel).let { error("not priced") }
                    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String) = error("no route")
                    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) = Unit
                }
            }
        }), allowOverride = true)
        val viewModel = GlobalContext.get().get<RidePreviewViewModel>()
        val params = RidePreviewRequestData(Coordinates(35.7575, 51.4106), listOf(Coordinates(35.6997, 51.3380)), null, 0, false, null, null)

        // All three calls run in order within one main-thread message, with no other main-thread
        // task between them.
        Handler(Looper.getMainLooper()).post {
            viewModel.setRequestParamsAndSelectedRideService(params)
            // Picks "LINE", so the trunk request can be checked against a service chosen by the
            // user.
            viewModel.onRidePreviewItemSelected("LINE")
            viewModel.onAcceptedTrunkSuggestion()
        }
        // Waits for a request asking for a trunk.
        awaitOnMainLooper { sent.lastOrNull()?.needTrunk == true }

        // The selection is still "LINE" after the trunk was accepted.
        assertEquals("LINE", viewModel.currentState.selectedItemKey)
    }
}
