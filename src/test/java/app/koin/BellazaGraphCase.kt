package app.koin

import org.junit.After
import org.koin.core.Koin
import taxi.tap30.passenger.launcher.ApplicationCase

/** For tests of the maps mini-app's Koin graph: the Application boots on a prepared device; both graphs close after each test. */
abstract class BellazaGraphCase : ApplicationCase() {
    protected val koin: Koin get() = BellazaKoinContext.koin

    /** Runs before the base class's stop of the app's graph. */
    @After
    fun closeBellaza() = BellazaKoinContext.close()
}
