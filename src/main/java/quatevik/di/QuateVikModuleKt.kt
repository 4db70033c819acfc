@file:JvmName("QuateVikModuleKt")

package quatevik.di

import app.dispatch.CoroutineDispatcherProvider
import app.ride.cache.QuateVikCache
import app.ride3.QuateVikLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.mapping2.GetRideUseCase
import ui.quatevik.QuateVikViewModel

fun quateVikModule(): Module {
    return module {
        // factory builds a new QuateVikLoader on every request, each over the QuateVikCache
        // resolved from the container.
        factory<QuateVikLoader> {
            QuateVikLoader(get<QuateVikCache>())
        }
        viewModel<QuateVikViewModel> {
            QuateVikViewModel(
                get<QuateVikLoader>(),
                get<GetRideUseCase>(),
                get<CoroutineDispatcherProvider>()
            )
        }
    }
}
