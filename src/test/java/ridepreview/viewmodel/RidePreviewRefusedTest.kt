/*
 * Checks that a preview the server refuses ends in a Failure carrying the server's message. The
 * test swaps the app's RidePreviewApi in the running Koin container for a fake whose preview call
 * always throws an HTTP 400 with a JSON body. It submits a request, then alternates idling the
 * main looper with short sleeps until the view model's ridePreviewV2 becomes a Failure or ten
 * seconds pass. stopKoin after each test ends the container, so the next test's application can
 * start a fresh one.
 */
package ridepreview.viewmodel

import android.os.Looper
import app.belvavik.RidePreviewApi
import app.resource.Failure
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.Device
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

/** A harmless mistake: the server refuses a preview whose destination is the origin; the sheet shows why. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class RidePreviewRefusedTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRefusedPreviewFailsWithTheServersMessageInsteadOfLoading() {
        // Only the "message" field is asserted; the details code travels in the body but is not
        // checked.
        val refusal = """{"message":"The origin and the destination are the same place","details":[{"code":"SAME_ORIGIN_DESTINATION"}]}"""
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module {
            single<RidePreviewApi> {
                object : RidePreviewApi {
                    /**
                     * Retrofit's Response.error accepts only codes of 400 and above, and its body
                     * is where the view model has to find the message.
                     */
                    override suspend fun getRidePreview(requestModel: RidePreviewRequest, enableLog: Boolean) =
                        throw HttpException(Response.error<Any>(400, refusal.toResponseBody()))
                    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String) = error("no route")
                    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) = Unit
                }
            }
        }), allowOverride = true)
        val viewModel = koin.get<RidePreviewViewModel>()
        val here = Coordinates(35.7575, 51.4106)

        viewModel.setRequestParamsAndSelectedRideService(RidePreviewRequestData(here, listOf(here), null, 0, false, null, null))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.ridePreviewV2 !is Failure<*> && System.currentTimeMillis() < deadline) {
            // idle runs the tasks queued on the main looper, and the sleep leaves time for work on
            // other threads to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        // If time ran out without a Failure, this cast throws ClassCastException and the test
        // fails.
        assertEquals("The origin and the destination are the same place", (viewModel.currentState.ridePreviewV2 as Failure<*>).throwable.message)
    }
}
