package app.riderequest.di

import app.multiservice.selection.MultipleRequestSelectionViewModel
import app.ride.request.ScreenState
import mivator.MivaTorGraph
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import share.route.NavGraphProvider
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device
import talteza.viewmodel.SelectLocationViewModel
import torvavex.usecase.IsServiceOptionsEnabledUseCase

/**
 * What the ride-request screens ask the started graph for: the origin and destination screen's view model (job 13),
 * the ride options page's destination sheet and options rule (job 21) and the finding screen's service picker (job 30).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class RideRequestGraphTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rideRequestScreensResolveWhatTheyAskFor() {
        val koin = GlobalContext.get()
        koin.get<SelectLocationViewModel> { parametersOf(ScreenState.Origin) }
        assertTrue(koin.get<NavGraphProvider>() is MivaTorGraph)
        koin.get<IsServiceOptionsEnabledUseCase>()
        koin.get<MultipleRequestSelectionViewModel>()
    }
}
