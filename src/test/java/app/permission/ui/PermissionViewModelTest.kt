package app.permission.ui

import app.koin.BellazaKoinContext
import app.location.viewmodel.LocationViewModel
import journey.usecase.UpdateSplashScreenPassedUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device

/** Job 4 (permissions): in the maps mini-app's graph, the permission screen shows past its splash while location is not allowed, and goes once it is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class PermissionViewModelTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() {
        BellazaKoinContext.close()
        stopKoin()
    }

    private fun settle() = repeat(10) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    @Test
    fun thePermissionScreenShowsUntilLocationIsAllowed() {
        val koin = BellazaKoinContext.koin
        val permission = koin.get<PermissionViewModel>()
        val location = koin.get<LocationViewModel>()
        koin.get<UpdateSplashScreenPassedUseCase>().execute(true)
        location.onPermissionStatusChanged(false)
        settle()
        assertEquals(true, permission.currentState.shouldShowPermissionScreen)
        location.onPermissionStatusChanged(true)
        settle()
        assertEquals(false, permission.currentState.shouldShowPermissionScreen)
    }
}
