package smartcommute

import app.smartcommute.preview.SmartCommuteViewModel
import smartcommute.api.SmartCommuteApi
import smartcommute.repository.SmartCommuteRepositoryImpl
import smartcommute.repository.RideRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The commute ride feature: its API, repository, use cases and the preview view model, which is
 * given the commute token as a parameter.
 */
fun smartCommuteModule(): Module = module {
    single<SmartCommuteApi> { get<Retrofit>().create(SmartCommuteApi::class.java) }
    factory<RideRepository> { SmartCommuteRepositoryImpl(get()) }
    factoryOf(::GetRidePreviewUseCase)
    factoryOf(::RequestRideUseCase)
    factoryOf(::SnoozeRideUseCase)
    viewModel { (commuteToken: String) ->
        SmartCommuteViewModel(commuteToken, get(), get(), get(), get(), get(), get(), get())
    }
}
