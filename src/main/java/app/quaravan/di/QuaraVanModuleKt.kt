package app.quaravan.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.map.camera.GetCameraBoundsForRideUseCase
import ride.map.camera.TordeRaCameraViewModel

fun tordeRaModule(): Module = module {
    // factory builds a new use case per injection, so the view model below gets its own instance.
    factory {
        GetCameraBoundsForRideUseCase(
            userLocationDataStore = get()
        )
    }

    viewModel {
        TordeRaCameraViewModel(
            rideUseCase = get(),
            cameraBoundsUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
