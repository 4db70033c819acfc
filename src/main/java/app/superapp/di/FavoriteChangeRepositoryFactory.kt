package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account3.FavoritesRepository
import favoritechange.FavoriteChangeRepositoryImpl

/** Koin single definition. */
class FavoriteChangeRepositoryFactory :
    Function2<Scope, ParametersHolder, FavoriteChangeRepositoryImpl> {
    /**
     * Only FavoritesRepository is injected, by class with no qualifier. params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteChangeRepositoryImpl {
        return FavoriteChangeRepositoryImpl(
            scope.get(clazz = FavoritesRepository::class, qualifier = null, parameters = null)
        )
    }
}
