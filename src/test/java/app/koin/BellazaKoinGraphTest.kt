package app.koin

import app.location.viewmodel.CalbevanMainViewModel
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.MapViewModel
import home2.HomeViewModel
import newpreview.NewPreviewViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.ui.SearchViewModel
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device

/** The maps mini-app's own Koin graph, as the Application starts it: the view models its home screen opens with resolve. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class BellazaKoinGraphTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() {
        BellazaKoinContext.close()
        stopKoin()
    }

    @Test
    fun mapAppHomeResolvesItsViewModels() {
        val koin = BellazaKoinContext.koin
        listOf(CalbevanMainViewModel::class, LocationViewModel::class, MapViewModel::class, HomeViewModel::class,
            SearchViewModel::class, NewPreviewViewModel::class).forEach { assertTrue(it.isInstance(koin.get<Any>(it))) }
    }
}
