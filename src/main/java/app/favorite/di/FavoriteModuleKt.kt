/*
 * Registers the favorites feature's dependencies with Koin, so view models, use cases,
 * repositories and caches can be built from one another through get(). Each get() picks its type
 * from the constructor parameter it fills, so the order of definitions in the block does not
 * matter; nothing is resolved until something requests it. Definitions marked single give one
 * shared instance per Koin container, created on first request, while factory definitions build a
 * fresh object on every request. Several definitions are bound to an interface or a generic type,
 * and consumers have to ask for that type.
 */
@file:JvmName("FavoriteModuleKt")

package app.favorite.di

import account3.FavoritesRepository
import app.favorite.FavoriteLocationRepository
import app.favorite4.AddCabFavoriteAnalyticsHandler
import app.favorite4.DuplicateFavoriteChecker
import app.favorite.FavoriteLocationRepositoryImpl
import app.favorite.PeykFavoriteRepository
import app.favorite.RemotePeykFavoriteRepository
import app.favorite.addfavorite.AddFavoriteViewModel
import addfavorite.AddFavoriteScreenViewModel
import app.favorite.addfavorite.FavoriteAddResultViewModel
import app.favorite.bottomsheet.SelectFavoriteBottomSheetViewModel
import favorite2.AddFavoriteHelperUseCaseImpl
import app.favorite5.FavoriteViewModel
import favorite.mapper.PeykFavoriteApi
import app.favorite.order.FavoriteOrderCache
import app.favorite2.AddFavoriteDataUseCase
import app.favorite2.AddFavoriteUseCase
import app.favorite2.FavoriteAddResultProvider
import app.favorite2.FavoriteAdder
import app.favorite2.FavoriteDataProvider
import app.favorite2.FavoriteFetcher
import app.favorite2.GetInMemoryFavorites
import app.favorite2.RemoveFavorite
import app.favorite2.RemoveFavoriteUseCase
import app.favorite2.SetFavoriteAddResultUseCase
import taxi.tap30.Favorite
import app.favorite4.FavoriteCountReader
import app.favorite4.FavoriteIconMapper
import app.favorite4.FavoriteIndexer
import app.favorite4.FavoriteItemWriter
import app.favorite4.FavoriteListProvider
import app.favorite4.FavoriteLocationMapper
import app.favorite4.FavoriteSelector
import app.favorite4.FavoriteSyncUseCase
import app.favorite4.FavoriteSyncer
import app.favorite4.GetRegularFavorites
import app.favorite4.GetSelectableFavoritesUseCase
import app.favorite4.RemoveRegularFavorite
import app.favorite4.SmartLocationFetcher
import app.favorite4.SmartLocationFetcherImpl
import app.favorite4.SmartLocationListFetcher
import app.favorite4.UpdateCachedFavoritesUseCase
import app.favorites.state.AddFavoriteDataInMemoryDataStore
import app.favorites.state.FavoriteAddResultStore
import app.favorites.state.FavoriteListDataStore
import app.favorites.state.FavoriteListRepository
import app.favorites.state.FavoritesRepository as InMemoryFavoritesRepository
import app.favorites3.AddFavoriteDeeplinkHandler
import app.favorites3.FetchListUseCase
import app.favorites3.GetFavoritesUseCase
import app.ride.state.RoadSnapController
import app.velleren.AddPeykFavoriteUseCase
import app.velleren.EditPeykFavoriteUseCase
import app.velleren.GetPeykFavoriteListUseCase
import app.velleren.LocationRefiner
import app.velleren.LocationResolver
import app.velleren.SmartLocationsLoader
import app.velleren.UpdatePeykFavoritesUseCase
import favorite.usecase.DeletePeykFavoriteUseCaseImpl
import cartography.map.MapController2
import compose.screens.AddPeykFavoriteViewModel
import favorite.ui.delete.DeleteFavoriteViewModel
import retrofit2.Retrofit
import org.koin.dsl.module
import taxi.tap30.passenger.feature.favorite.domain.repository.cache.SortedFavoriteLocationOrderCache
import taxi.tap30.passenger.feature.favorite.domain.usecase.peyk.PeykFavoritesCache
import taxi.tap30.passenger.feature.favorite.domain.usecase.regular.FavoriteCache

/**
 * Each call returns a new Module, which takes effect only once it is loaded into a running Koin
 * application.
 */
fun favoriteModule() = module {
    // Each get() infers its type from the matching FavoriteViewModel constructor parameter, so the
    // eight calls can resolve to eight different types.
    factory { FavoriteViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // This is a single, so every consumer of FavoriteListDataStore receives the same
    // FavoriteListRepository instance for the life of the container.
    single<FavoriteListDataStore> { FavoriteListRepository() }
    // Bound under LocationResolver only; asking for AddPeykFavoriteUseCase directly finds no
    // definition.
    factory<LocationResolver> { AddPeykFavoriteUseCase(get(), get(), get()) }
    factory<LocationRefiner> { EditPeykFavoriteUseCase(get(), get(), get()) }
    factory<SmartLocationsLoader> { GetPeykFavoriteListUseCase(get(), get(), get(), get()) }
    factory { UpdatePeykFavoritesUseCase(get(), get()) }
    // The fully qualified name keeps this interface apart from app.favorite4.IndexedTask further
    // down, so the two bindings resolve independently.
    factory<app.velleren.IndexedTask> { DeletePeykFavoriteUseCaseImpl(get(), get(), get()) }
    single { PeykFavoritesCache(get()) }
    // The alias avoids a name clash between two classes called FavoritesRepository, and the single
    // binding means every FavoritesRepository consumer shares one instance.
    single<FavoritesRepository> { InMemoryFavoritesRepository() }
    factory<GetFavoritesUseCase> { GetInMemoryFavorites(get(), get(), get()) }
    // Generic arguments are erased at runtime, so Koin keys this binding on FetchListUseCase
    // alone, and any request for FetchListUseCase receives a FavoriteFetcher.
    factory<FetchListUseCase<Favorite>> { FavoriteFetcher(get(), get(), get()) }
    factory<AddFavoriteDeeplinkHandler> { AddFavoriteHelperUseCaseImpl(get(), get(), get(), get(), get(), get()) }
    single<PeykFavoriteRepository> { RemotePeykFavoriteRepository(get()) }
    // A new API proxy is created on every resolution from whichever Retrofit instance Koin
    // provides; resolution fails if no Retrofit definition is available.
    factory { get<Retrofit>().create(PeykFavoriteApi::class.java) }
    factory<SmartLocationListFetcher> { GetRegularFavorites(get(), get(), get(), get()) }
    factory { FavoriteSelector(get()) }
    factory { UpdateCachedFavoritesUseCase(get(), get()) }
    factory<app.favorite4.IndexedTask> { RemoveRegularFavorite(get(), get(), get()) }
    // This binding is also keyed only on the erased RemoveFavoriteUseCase type, so requesting
    // RemoveFavoriteUseCase with any type argument returns this RemoveFavorite.
    factory<RemoveFavoriteUseCase<Int>> { RemoveFavorite(get(), get(), get()) }
    factory<AddFavoriteUseCase<Favorite>> { FavoriteAdder(get(), get()) }
    factory<SmartLocationFetcher> { SmartLocationFetcherImpl(get(), get(), get()) }
    // Named arguments tie each get() to a specific parameter, so reordering the constructor's
    // parameters does not break this definition.
    factory {
        FavoriteSyncer(
            repository = get(),
            updateCachedFavoritesUseCase = get()
        )
    }
    factory { FavoriteListProvider(get(), get()) }
    factory { FavoriteIconMapper() }
    factory { GetSelectableFavoritesUseCase(get(), get()) }
    factory { FavoriteLocationMapper(get()) }
    factory { FavoriteIndexer(get()) }
    factory { FavoriteCountReader(get()) }
    factory { FavoriteItemWriter(get()) }
    factory { FavoriteSyncUseCase(get(), get(), get()) }
    factory { FavoriteAddResultProvider(get()) }
    factory { SetFavoriteAddResultUseCase(get()) }
    factory { FavoriteDataProvider(get()) }
    factory { AddFavoriteDataUseCase(get()) }
    // Using single means every class that injects FavoriteAddResultStore receives the same object.
    single { FavoriteAddResultStore() }
    single { AddFavoriteDataInMemoryDataStore() }
    // Using single means every class that injects FavoriteCache receives the same instance.
    single { FavoriteCache(get()) }
    factory { DuplicateFavoriteChecker(get()) }
    factory { AddCabFavoriteAnalyticsHandler(get()) }
    // The id has to be passed with parametersOf, for example parametersOf(5) makes id 5. Resolving
    // without parameters fails.
    factory { (id: Int) -> DeleteFavoriteViewModel(id, get(), get(), get()) }

    factory {
        // Named arguments bind all eleven dependencies by parameter name, and Koin still resolves
        // each one by that parameter's type.
        AddFavoriteViewModel(
            duplicateFavoriteChecker = get(),
            addFavorite = get(),
            removeFavorite = get(),
            getFavoriteIconIdUseCase = get(),
            getApplicationServiceTypeUseCase = get(),
            addCabFavoriteAnalyticsHandler = get(),
            getLocationAddress = get(),
            errorParser = get(),
            favoriteAddPresetDataHandlerUseCase = get(),
            getMapStyleUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    factory { AddFavoriteScreenViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { AddPeykFavoriteViewModel(coroutineDispatcherProvider = get()) }
    factory {
        SelectFavoriteBottomSheetViewModel(
            getSelectableFavoritesUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    factory {
        FavoriteAddResultViewModel(
            getFavoriteAddResultStatusUseCase = get(),
            getLocationAddress = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    // The map controller is passed in as the first definition parameter
    factory { (mapController: MapController2) ->
        RoadSnapController(tap30Map = mapController)
    }
    // FavoriteLocationRepositoryImpl below receives this shared cache through its
    // FavoriteOrderCache binding.
    single<FavoriteOrderCache> { SortedFavoriteLocationOrderCache(persistentStorage = get()) }
    // favoriteLocationOrderCache resolves to the single SortedFavoriteLocationOrderCache defined
    // above, so the repository and every other FavoriteOrderCache consumer share one instance.
    single<FavoriteLocationRepository> { FavoriteLocationRepositoryImpl(favoriteApi = get(), favoriteLocationOrderCache = get()) }
}
