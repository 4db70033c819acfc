/*
 * Starts Koin with the real rideHistoryModule plus fakes for what it needs, and resolves view
 * models from it to check the module's wiring. The details test asks for RideDetailsViewModel with
 * "ride-2" against a repository that records the id and throws, so the state becomes a Failure
 * carrying the exception's message. The shortcut test checks that AddShortcutViewModel's button
 * becomes enabled once a title is typed. stopKoin runs after each test so the next startKoin can
 * run.
 */
package ridehistory2

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.ride.state2.RidePreviewConfigHolder
import app.state3.CookieStore
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ridehistory.data.RideHistoryRepository
import ridehistory.ui.ridedetails.RideDetailsViewModel
import app.addshortcut.AddShortcutViewModel
import designsystem.button.ButtonState

@RunWith(RobolectricTestRunner::class)
class RideDetailsKoinTest {

    /**
     * Ride ids passed to getRideHistoryDetail, in call order.
     */
    private val asked = mutableListOf<String>()

    /**
     * A proxy whose every method returns null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        // startKoin throws while a Koin application is already started, so each test must stop its
        // own.
        stopKoin()
    }

    @Test
    fun theDetailsRouteGetsItsViewModelWhichAsksForTheTappedRide() {
        val koin = startKoin {
            modules(rideHistoryModule(), module {
                single<RideHistoryRepository> {
                    object : RideHistoryRepository {
                        /**
                         * The list call returns no rides.
                         */
                        override suspend fun getRideHistory(page: Int, limit: Int, sort: String?, statusFilters: List<taxi.tap30.api.RideStatusFilterDto>?) = emptyList<taxi.tap30.passenger.domain.entity.RideHistory>()
                        override suspend fun getRideHistoryDetail(rideId: String): taxi.tap30.api.RideHistoryDetailDto {
                            asked += rideId
                            throw IllegalStateException("no such ride")
                        }
                    }
                }
                single<RidePreviewConfigHolder> { none() }
                // The parser turns an exception into its message, which becomes the failure title.
                single<ErrorMessageParser> { ErrorMessageParser { it.message } }
                single<GetAppConfigUseCase> { none() }
                single<CookieStore> { none() }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
            })
        }.koin

        // parametersOf passes the tapped ride id into the view model's definition.
        val viewModel = koin.get<RideDetailsViewModel> { parametersOf("ride-2") }
        awaitOnMainLooper { viewModel.currentState.data is Failure<*> }

        assertEquals(listOf("ride-2"), asked)
        assertEquals("no such ride", (viewModel.currentState.data as Failure<*>).title)
    }

    @Test
    fun theAddShortcutSheetGetsItsViewModelWhoseButtonWaitsForATitle() {
        val koin = startKoin {
            // Only a dispatcher provider is added to the module here.
            modules(rideHistoryModule(), module { single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() } })
        }.koin

        val viewModel = koin.get<AddShortcutViewModel>()
        // Disabled before any title is entered.
        assertEquals(ButtonState.Disabled, viewModel.currentState.addShortcutButtonState)
        viewModel.onShortcutTitleChange("Home to work")
        assertEquals(ButtonState.Enabled, viewModel.currentState.addShortcutButtonState)
    }
}
