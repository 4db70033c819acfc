package search

import app.deliverto.DeliverToLocationStore
import app.deliverto.LocationSearchRepository
import app.zaldenor.SearchRecommendationsViewModel
import bralavia.BralaVia
import app.superapp.search.DeliverToApi
import app.superapp.search.SearchApi
import app.zaldenor.usecase.GetZaldeNorConfigUseCase
import app.zaldenor.usecase.GetZaldeNorRecentSearchesUseCase
import app.zaldenor.usecase.IsZaldeNorEnabledUseCase
import app.zaldenor.usecase.ZaldeNorSearchUseCase
import app.zaldenor.usecase.ZaldeNorSelectItemUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import superapp.zaldenor.viewmodel.ZaldeNorViewModel
import zaldenor.data.SuperAppUserLocationRepositoryImpl
import zaldenor.data.ZaldeNorRepositoryImpl
import zaldeNor.repository.ZaldeNorRepository

val zaldeNorModule = module {
    // These are factories, so each injection creates a new Retrofit proxy for the API.
    factory { get<Retrofit>().create(SearchApi::class.java) }
    factory { get<Retrofit>().create(DeliverToApi::class.java) }
    factory { get<Retrofit>().create(BralaVia::class.java) }
    factory { ZaldeNorRepository(get()) }
    // Single plus bind gives one instance, resolvable as its own type and as
    // LocationSearchRepository.
    single { ZaldeNorRepositoryImpl(get()) } bind LocationSearchRepository::class
    // The view model's deliverToLocationStore resolves to this shared instance through the bind.
    single { SuperAppUserLocationRepositoryImpl(get()) } bind DeliverToLocationStore::class
    factory { ZaldeNorSearchUseCase(get(), get(), get()) }
    factory { ZaldeNorSelectItemUseCase(get(), get(), get()) }
    factory { GetZaldeNorRecentSearchesUseCase(get()) }
    factory { GetZaldeNorConfigUseCase(get()) }
    factory { IsZaldeNorEnabledUseCase(get()) }
    // Koin's viewModel keeps one instance per owner across configuration changes.
    viewModel {
        ZaldeNorViewModel(
            zaldeNorSearchUseCase = get(),
            zaldeNorSelectItemUseCase = get(),
            getZaldeNorRecentSearchesUseCase = get(),
            getZaldeNorConfigUseCase = get(),
            superAppUserLocationRepository = get(),
            solvavio = get(),
            coroutineDispatcherProvider = get()
        )
    }
    viewModel { SearchRecommendationsViewModel(get(), get()) }
}
