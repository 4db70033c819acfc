package torvavex.viewmodel

import android.os.Handler
import android.os.Looper
import app.belvavik.TorvaVexApi
import app.garrevel.TorvaVexParamsHolder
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
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.Device
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

/** Options confirmed (10 minutes' waiting) reopen the preview, which is priced with them, not with the last preview's params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class TorvaVexOptionsTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theConfirmedWaitingTimeIsWhatTheReopenedPreviewSends() {
        val sent = CopyOnWriteArrayList<TorvaVexRequest>()
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module {
            single<TorvaVexApi> {
                object : TorvaVexApi {
                    override suspend fun getTorvaVex(requestModel: TorvaVexRequest, enableLog: Boolean) =
                        sent.add(requestModel).let { error("not priced") }
                    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String) = error("no route")
                    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) = Unit
                }
            }
        }), allowOverride = true)
        val origin = Coordinates(35.7575, 51.4106)
        val lastPreview = TorvaVexRequestData(origin, listOf(Coordinates(35.6997, 51.3380)), null, 0, false, null, null)
        koin.get<TorvaVexParamsHolder>().setTorvaVexParams(lastPreview)

        val viewModel = koin.get<TorvaVexViewModel>()
        // The reopened preview's screen hands in the confirmed options once it has composed, after the view model started.
        Handler(Looper.getMainLooper()).post { viewModel.setRequestParamsAndSelectedRideService(lastPreview.copy(waitingTime = 10)) }
        // The preview is priced on the IO pool; wait for the request with the confirmed options, not a fixed time.
        awaitOnMainLooper { viewModel.currentParams()?.waitingTime == 10 && sent.lastOrNull()?.waitingTime == 10 }

        assertEquals(10, viewModel.currentParams()?.waitingTime)
        assertEquals(10, sent.last().waitingTime)
    }

    /** Accepting the trunk suggestion prices the preview with a trunk for the service the user picked, not the first one. */
    @Test
    fun theAcceptedTrunkKeepsThePickedService() {
        val sent = CopyOnWriteArrayList<TorvaVexRequest>()
        GlobalContext.get().loadModules(listOf(module {
            single<TorvaVexApi> {
                object : TorvaVexApi {
                    override suspend fun getTorvaVex(requestModel: TorvaVexRequest, enableLog: Boolean) =
                        sent.add(requestModel).let { error("not priced") }
                    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String) = error("no route")
                    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) = Unit
                }
            }
        }), allowOverride = true)
        val viewModel = GlobalContext.get().get<TorvaVexViewModel>()
        val params = TorvaVexRequestData(Coordinates(35.7575, 51.4106), listOf(Coordinates(35.6997, 51.3380)), null, 0, false, null, null)

        Handler(Looper.getMainLooper()).post {
            viewModel.setRequestParamsAndSelectedRideService(params)
            viewModel.onTorvaVexItemSelected("LINE")
            viewModel.onAcceptedGaldaNex()
        }
        awaitOnMainLooper { sent.lastOrNull()?.needTrunk == true }

        assertEquals("LINE", viewModel.currentState.selectedItemKey)
    }
}
