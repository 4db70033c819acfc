@file:JvmName("ShareRideModuleKt")

package shareride.di

import app.dispatch.CoroutineDispatcherProvider
import app.ride.cache.ShareRideCache
import app.ride3.ShareRideLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.mapping2.GetRideUseCase
import ui.shareride.ShareRideViewModel

fun shareRideModule(): Module {
    return module {
        // factory builds a new ShareRideLoader on every request, each over the ShareRideCache
        // resolved from the container.
        factory<ShareRideLoader> {
            ShareRideLoader(get<ShareRideCache>())
        }
        viewModel<ShareRideViewModel> {
            ShareRideViewModel(
                get<ShareRideLoader>(),
                get<GetRideUseCase>(),
                get<CoroutineDispatcherProvider>()
            )
        }
    }
}
