package app.permission.ui

import app.koin.BellazaGraphCase
import app.location.viewmodel.LocationViewModel
import app.testing.awaitOnMainLooper
import journey.usecase.UpdateSplashScreenPassedUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

/** Permissions: in the maps mini-app's graph, the permission screen shows past its splash while location is not allowed, and goes once it is. */
class PermissionViewModelTest : BellazaGraphCase() {

    @Test
    fun thePermissionScreenShowsUntilLocationIsAllowed() {
        val permission = koin.get<PermissionViewModel>()
        val location = koin.get<LocationViewModel>()
        koin.get<UpdateSplashScreenPassedUseCase>().execute(true)
        // The status store starts at "not allowed"; a second report here would race the one below on the IO pool.
        awaitOnMainLooper { permission.currentState.shouldShowPermissionScreen }
        assertEquals(true, permission.currentState.shouldShowPermissionScreen)
        location.onPermissionStatusChanged(true)
        awaitOnMainLooper { !permission.currentState.shouldShowPermissionScreen }
        assertEquals(false, permission.currentState.shouldShowPermissionScreen)
    }
}
