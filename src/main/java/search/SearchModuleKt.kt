/*
 * Declares the Koin module that wires the super app search feature: Retrofit API interfaces,
 * repositories, use cases and two view models. Koin resolves each get() by type from any loaded
 * module. Types not declared here, such as Retrofit, must come from another module, or creation
 * fails at runtime.
 */
package search

import app.deliverto.DeliverToLocationStore
import app.deliverto.LocationSearchRepository
import app.superappsearch.SearchRecommendationsViewModel
import superappsearchapi.SuperAppSearchApi
import app.superapp.search.DeliverToApi
import app.superapp.search.SearchApi
import app.superappsearch.usecase.GetSuperAppSearchConfigUseCase
import app.superappsearch.usecase.GetSuperAppSearchRecentSearchesUseCase
import app.superappsearch.usecase.IsSuperAppSearchEnabledUseCase
import app.superappsearch.usecase.SuperAppSearchSearchUseCase
import app.superappsearch.usecase.SuperAppSearchSelectItemUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import superapp.superappsearch.viewmodel.SuperAppSearchViewModel
import superappsearch.data.SuperAppUserLocationRepositoryImpl
import superappsearch.data.SuperAppSearchRepositoryImpl
import zaldeNor.repository.SuperAppSearchRepository

val superAppSearchModule = module {
    // factory builds a new instance on every request, so each resolution calls Retrofit.create
    // again.
    factory { get<Retrofit>().create(SearchApi::class.java) }
    factory { get<Retrofit>().create(DeliverToApi::class.java) }
    factory { get<Retrofit>().create(SuperAppSearchApi::class.java) }
    factory { SuperAppSearchRepository(get()) }
    // single keeps one shared instance, and bind also registers it as LocationSearchRepository, so
    // asking for either type returns the same object.
    single { SuperAppSearchRepositoryImpl(get()) } bind LocationSearchRepository::class
    single { SuperAppUserLocationRepositoryImpl(get()) } bind DeliverToLocationStore::class
    // Each get() is resolved from the type of its constructor parameter, so every parameter type
    // needs exactly one matching definition.
    factory { SuperAppSearchSearchUseCase(get(), get(), get()) }
    factory { SuperAppSearchSelectItemUseCase(get(), get(), get()) }
    factory { GetSuperAppSearchRecentSearchesUseCase(get()) }
    factory { GetSuperAppSearchConfigUseCase(get()) }
    factory { IsSuperAppSearchEnabledUseCase(get()) }
    // viewModel ties the instance to the Android ViewModel lifecycle instead of building a new one
    // for each injection.
    viewModel {
        SuperAppSearchViewModel(
            superAppSearchSearchUseCase = get(),
            superAppSearchSelectItemUseCase = get(),
            getSuperAppSearchRecentSearchesUseCase = get(),
            getSuperAppSearchConfigUseCase = get(),
            superAppUserLocationRepository = get(),
            analytics = get(),
            coroutineDispatcherProvider = get()
        )
    }
    viewModel { SearchRecommendationsViewModel(get(), get()) }
}
