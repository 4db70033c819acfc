package draveto

import app.draveto.preview.DraveToViewModel
import draveto.api.DraveToApi
import draveto.repository.DraveToRepositoryImpl
import draveto.repository.RideRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The commute ride feature: its API, repository, use cases and the preview view model, which is
 * given the commute token as a parameter.
 */
fun draveToModule(): Module = module {
    single<DraveToApi> { get<Retrofit>().create(DraveToApi::class.java) }
    factory<RideRepository> { DraveToRepositoryImpl(get()) }
    factoryOf(::GetRidePreviewUseCase)
    factoryOf(::RequestRideUseCase)
    factoryOf(::SnoozeRideUseCase)
    viewModel { (commuteToken: String) ->
        DraveToViewModel(commuteToken, get(), get(), get(), get(), get(), get(), get())
    }
}
