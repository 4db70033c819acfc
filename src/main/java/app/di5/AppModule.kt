package app.di5

import app.favorite.remove2.RemoveFavoriteViewModel
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import app.favorite.ui.FavoriteViewModel
import app.favorite3.FavoriteDetailViewModel
import app.favorites.domain.FavoriteRepository
import repository4.FavoriteRepositoryImp
import app.favorites.ui.FavoritesViewModel
import app.favorites.usecase.GetSavedFavoritesFlowUseCase
import app.favorites.usecase.Navigator2
import app.favorites.usecase.Profile2
import app.favorites.usecase.Settings2
import app.favorites2.FavoriteCache
import app.favorites2.FavoriteCacheImp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

/**
 * Each definition resolves its get() calls only when an instance is first created, so declaration
 * order here does not matter, but every dependency must be registered by then.
 */
val favoriteModule: Module  = module {

    // Singleton
    val favoriteCache = single {
        // Created once and shared, so every repository and view model sees the same cache.
        FavoriteCacheImp(preferencesCache = get(), dispatcher = get())
    }

    // Also register the cache under its interface
    favoriteCache.onOptions(
        options = {
            secondaryTypes = secondaryTypes + FavoriteCache::class
        }

    )

    // Repository
    val favoriteRepository = single {
        // Also a singleton. If cache is typed as FavoriteCache, get() finds it only through the
        // secondary type added above.
        FavoriteRepositoryImp(cache = get())
    }

    // Also register the repository under its interface
    favoriteRepository.onOptions(
        options = {
            secondaryTypes = secondaryTypes + FavoriteRepository::class
        }
    )

    // Use Case
    val getSavedFavoritesFlowUseCase = factory {
        // Factory: every injection gets a new use case, all wrapping the same singleton
        // repository.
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
        // Scoped to its ViewModelStoreOwner, so it survives configuration changes. Each get() is
        // resolved by its constructor parameter's type.
        FavoriteViewModel(getSavedFavoritesFlowUseCase = get(), valueLoader = get(),
            actionExecutor =  get(), textProvider = get(), dispatcherProvider = get())
    }

    favoritesViewModel.onOptions()


    val selectFavoriteDetailViewModel = viewModel {
        // The unnamed get() takes its type from its position in the constructor.
        SelectFavoriteDetailViewModel(getSavedFavoritesFlowUseCase = get(),
            navigator = get(), valueLoader = get(), actionExecutor = get(), textProvider = get(),
            get(), dispatcherProvider = get())
    }

    selectFavoriteDetailViewModel.onOptions()

    val favoriteDetailViewModel = viewModel {
        FavoriteDetailViewModel(get(),dispatcherProvider = get())
    }

    favoriteDetailViewModel.onOptions()

    val removeFavoriteViewModel = viewModel {
        RemoveFavoriteViewModel(getProfileUseCase = get(), valueLoader = get(),
            actionExecutor = get(), textProvider = get(), getSavedFlowUseCase = get(),
            savedStateHandle = get(), dispatcherProvider = get())
    }


    removeFavoriteViewModel.onOptions()

    val favoritesViewModel2 = viewModel {
        FavoritesViewModel(getSavedFavoritesFlowUseCase = get(), valueLoader = get(),
            actionExecutor =  get(), textProvider = get(), dispatcherProvider = get())
    }

    favoritesViewModel2.onOptions()

}
