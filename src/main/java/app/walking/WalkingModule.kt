/*
 * Registers the walking feature's Koin bindings: a WalkingViewModel factory, a single
 * WalkingRepository and a UserSettingsApi built from Retrofit. All constructor arguments come from
 * get(), so each type they need must be bound in a loaded module.
 */
package app.walking

import app.settings.UserSettingsApi
import walking.repository.WalkingRepository
import walking.ui.WalkingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun walkingModule(): Module = module {
    // Koin's viewModel binding ties each instance to its Android view-model owner.
    viewModel {
        WalkingViewModel(
            getAppConfigUseCase = get(),
            walkingRepository = get(),
            errorParser = get(),
            getRideUseCase = get(),
            userSettingsRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // One repository instance is shared across the app, so every WalkingViewModel sees the same
    // repository state.
    single<WalkingRepository> {
        WalkingRepository(
            api = get(),
            persistentStorage = get(),
            userSettingsRepository = get()
        )
    }

    single<UserSettingsApi> {
        val retrofit: Retrofit = get()
        retrofit.create(UserSettingsApi::class.java)
    }
}
