/*
 * Builds a Koin module that registers AddFavoriteViewModel. The JvmName annotation fixes the
 * Java-facing class name of these top-level functions.
 */
@file:JvmName("FavoriteModulesKt")

package app.favorites

import app.favorite.addfavorite.AddFavoriteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun addFavoriteModules() = module {
    favoriteModule(this)
}

private fun favoriteModule(module: Module) {
    module.addFavoriteViewModel()
}

/**
 * Each get() resolves one constructor argument from the Koin graph when the view model is created,
 * so every one of these types must be declared in a loaded module.
 */
private fun Module.addFavoriteViewModel() = viewModel<AddFavoriteViewModel> {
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
        coroutineDispatcherProvider = get(),
    )
}
