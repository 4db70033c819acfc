/*
 * Defines a Koin module that wires the search feature's dependencies. A Retrofit-created search
 * API is wrapped in a shared repository, while use cases are built fresh on each request and view
 * models are scoped to their owners. Koin resolves each get() only when an instance is requested,
 * so a definition may depend on one declared later in the block. Resolution fails at that point
 * unless some loaded module provides Retrofit and the other required types.
 */
@file:JvmName("SearchModule")

package app.search.module

import app.address.AddressType
import app.location.mapmovement.CurrentLocationProviderViewModel
import app.location.mapmovement.GetLocationAddressUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import search.mapper.SearchService as SearchApi
import destination.search.DestinationInfoSource
import destination.search.RemoteLocationRepository
import destination.search.SearchRepositoryImpl
import destination.search.SearchService
import app.ride.suggestion.FilterFavoriteUseCase
import app.ride.suggestion.GetDistanceFromUserUseCase
import app.ride.suggestion.RemoteGetLocationAddress
import app.ride.suggestion.SearchCityUseCase
import app.ride.suggestion.SearchApprovedUseCase
import app.ride.suggestion.SearchQueryCoroutineUseCase
import app.ride.suggestion.SearchResultDistanceUpdateUseCase
import app.ride.suggestion.SearchSelectFeedbackScheduler
import app.ride.suggestion.SuggestionRepository
import app.search.SearchCityViewModel
import app.search.SearchMapViewModel
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Each call returns a new Module, so it should be loaded into Koin only once.
 */
fun createSearchModule(): Module = module {
    // The aliased SearchApi (search.mapper.SearchService) is a different type from
    // destination.search.SearchService, and this single wraps the former in one shared repository.
    single<SearchService> {
        val service = get<SearchApi>()
        SearchRepositoryImpl(service)
    }
    single<SearchApi> {
        get<Retrofit>().create(SearchApi::class.java)
    }
    // Because this is a factory, every injection of SuggestionRepository gets its own
    // SearchQueryCoroutineUseCase.
    factory<SuggestionRepository> {
        SearchQueryCoroutineUseCase(
                userLocationDataStore = get(),
                searchRepository = get(),
                searchResultDistanceUpdateUseCase = get()
        )
    }
    factory<SearchResultDistanceUpdateUseCase> {
        SearchResultDistanceUpdateUseCase(get())
    }
    factory<GetLocationAddressUseCase> {
        RemoteGetLocationAddress(get())
    }

    factory<SearchSelectFeedbackScheduler> { SearchSelectFeedbackScheduler(get()) }

    factory<SearchCityUseCase> { SearchCityUseCase(get(), get()) }
    factory<SearchApprovedUseCase> { SearchApprovedUseCase(get()) }

    factory<GetDistanceFromUserUseCase> {
        GetDistanceFromUserUseCase(get())
    }

    // viewModelOf resolves every constructor argument through get(), so each one needs a binding.
    viewModelOf(::SearchCityViewModel)

    // The first four constructor arguments come from the parameters passed by the caller.
    viewModel<SearchMapViewModel> { (didYouMeanMode: Boolean, showFavorites: Boolean, initialCoordinates: Coordinates, addressType: AddressType) ->
        SearchMapViewModel(
                didYouMeanMode,
                showFavorites,
                initialCoordinates,
                addressType,
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }
    factory<FilterFavoriteUseCase> {
        FilterFavoriteUseCase(get())
    }
    viewModel<CurrentLocationProviderViewModel> {
        CurrentLocationProviderViewModel(get(), get(), get())
    }
    // As a single, one RemoteLocationRepository instance is shared by every DestinationInfoSource
    // consumer.
    single<DestinationInfoSource> {
        RemoteLocationRepository(get())
    }
}
