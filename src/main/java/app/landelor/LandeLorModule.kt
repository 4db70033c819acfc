package app.landelor

import app.settings.UserSettingsApi
import landelor.repository.LandeLorRepository
import landelor.ui.LandeLorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun landeLorModule(): Module = module {
    viewModel {
        LandeLorViewModel(
            getAppConfigUseCase = get(),
            landeLorRepository = get(),
            errorParser = get(),
            getRideUseCase = get(),
            userSettingsRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // One repository instance is shared across the app, so every LandeLorViewModel sees the same
    // repository state.
    single<LandeLorRepository> {
        LandeLorRepository(
            api = get(),
            persistentStorage = get(),
            userSettingsRepository = get()
        )
    }

    // The API is generated from the Retrofit instance already registered in the graph.
    single<UserSettingsApi> {
        val retrofit: Retrofit = get()
        retrofit.create(UserSettingsApi::class.java)
    }
}
