package taxi.tap30.passenger.launcher

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication

/** For tests that boot the whole Application (the pom runs them apart): the device is prepared first, and Koin stops after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
abstract class ApplicationCase {

    @Before
    fun device() = Device.prepare()

    @After
    fun stopGraph() = stopKoin()
}
