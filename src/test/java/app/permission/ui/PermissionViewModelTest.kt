package app.permission.ui

import app.koin.BellazaGraphCase
import app.location.viewmodel.LocationViewModel
import journey.usecase.UpdateSplashScreenPassedUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Job 4 (permissions): in the maps mini-app's graph, the permission screen shows past its splash while location is not allowed, and goes once it is. */
class PermissionViewModelTest : BellazaGraphCase() {

    private fun settle() = repeat(10) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    @Test
    fun thePermissionScreenShowsUntilLocationIsAllowed() {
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
