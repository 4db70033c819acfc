package app.ridemapsetup.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.map.camera.GetCameraBoundsForRideUseCase
import ride.map.camera.RideMapCameraViewModel

fun rideMapModule(): Module = module {
    // factory builds a new use case per injection, so the view model below gets its own instance.
    factory {
        GetCameraBoundsForRideUseCase(
            userLocationDataStore = get()
        )
    }

    // The in-ride map's set-up; one for the app, as it keeps the current map fragment.
    single { ride.map.RideMapSetupInitializer(get()) }

    viewModel {
        RideMapCameraViewModel(
            rideUseCase = get(),
            cameraBoundsUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
