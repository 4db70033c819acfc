package app.koin

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device

/** For tests of the maps mini-app's Koin graph: the Application boots on a prepared device; both graphs close after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
abstract class BellazaGraphCase {
    protected val koin: Koin get() = BellazaKoinContext.koin

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() {
        BellazaKoinContext.close()
        stopKoin()
    }
}
