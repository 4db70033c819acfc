/*
 * Wires the favorites feature into Koin: one shared cache and repository, a fresh use-case object
 * per request, and view models kept by the Android ViewModel store. Each get() is resolved by the
 * type of the parameter it fills, when that object is first built rather than when the module
 * loads. Dispatchers, logging and trip-id use cases are not defined here, so another module in the
 * same Koin application must provide them.
 */
package app.di5

import app.favorite.remove2.RemoveFavoriteViewModel
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import app.favorite.ui.FavoriteViewModel
import app.favorite3.FavoriteDetailViewModel
import domain.FavoritesRepository2 as FavoriteRepository
import repository4.FavoriteRepositoryImp
import app.favorites.ui.FavoritesViewModel
import favoriteusecase.GetSavedFavoritesFlowUseCase
import favoriteusecase.Navigator2
import favoriteusecase.Profile2
import favoriteusecase.Settings2
import app.favorites2.FavoritesRepository as FavoriteCache
import app.favorites2.FavoriteCacheImp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val favoriteModule: Module  = module {

    // Singleton
    val favoriteCache = single {
        // single builds this object on the first request, and every later get() for it or its
        // secondary type returns that same instance.
        FavoriteCacheImp(cache = get(), dispatchers = get())
    }

    // Also register the cache under its interface
    favoriteCache.onOptions(
        options = {
            secondaryTypes = secondaryTypes + FavoriteCache::class
        }

    )

    // Repository
    val favoriteRepository = single {
        // Being a single too, only one repository exists, and it holds the one shared cache
        // instance.
        FavoriteRepositoryImp(favoriteCache = get())
    }

    // Also register the repository under its interface
    favoriteRepository.onOptions(
        options = {
            secondaryTypes = secondaryTypes + FavoriteRepository::class
        }
    )

    // Use Case
    val getSavedFavoritesFlowUseCase = factory {
        // factory builds a new use case on every get(), so each view model gets its own. They
        // still share data through the single repository beneath them.
        GetSavedFavoritesFlowUseCase(repository = get())
    }

    getSavedFavoritesFlowUseCase.onOptions()

    val navigator  = factory {
        Navigator2(repository = get())
    }

    navigator.onOptions()

    val setting = factory {
        Settings2(repository  = get())
    }

    setting.onOptions()

    val profile  = factory {
        Profile2(repository  = get())
    }

    profile.onOptions()

    // ViewModels
    val favoritesViewModel = viewModel {
        FavoriteViewModel(getSavedFavoritesFlowUseCase = get(), getLastAppLogsConfigUseCase = get(),
            addLogActionLoggerUseCase =  get(), getActiveTripIdUseCase = get(), coroutineDispatcherProvider = get())
    }

    favoritesViewModel.onOptions()


    val selectFavoriteDetailViewModel = viewModel {
        SelectFavoriteDetailViewModel(getSavedFavoritesFlowUseCase = get(),
            addFavoriteUseCase = get(), getLastAppLogsConfigUseCase = get(), addLogActionLoggerUseCase = get(), getActiveTripIdUseCase = get(),
            get(), coroutineDispatcherProvider = get())
    }

    selectFavoriteDetailViewModel.onOptions()

    val favoriteDetailViewModel = viewModel {
        // The unnamed get() fills the constructor's first parameter by position, and that
        // parameter's type decides what Koin looks up.
        FavoriteDetailViewModel(get(),dispatcherProvider = get())
    }

    favoriteDetailViewModel.onOptions()

    val removeFavoriteViewModel = viewModel {
        RemoveFavoriteViewModel(removeFavoriteUseCase = get(), getLastAppLogsConfigUseCase = get(),
            addLogActionLoggerUseCase = get(), getActiveTripIdUseCase = get(), getSavedFavoritesFlowUseCase = get(),
            savedStateHandle = get(), coroutineDispatcherProvider = get())
    }


    removeFavoriteViewModel.onOptions()

    val favoritesViewModel2 = viewModel {
        FavoritesViewModel(getSavedFavoritesFlowUseCase = get(), getLastAppLogsConfigUseCase = get(),
            addLogActionLoggerUseCase =  get(), getActiveTripIdUseCase = get(), coroutineDispatcherProvider = get())
    }

    favoritesViewModel2.onOptions()

}
