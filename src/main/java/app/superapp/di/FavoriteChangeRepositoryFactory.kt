/*
 * Wraps the FavoritesRepository found in the Koin scope in a new FavoriteChangeRepository. The
 * lookup has no qualifier, so the FavoritesRepository defined without one is what gets passed in.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account3.FavoritesRepository
import favoritechange.FavoriteChangeRepository

/** Koin single definition. */
class FavoriteChangeRepositoryFactory :
    Function2<Scope, ParametersHolder, FavoriteChangeRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteChangeRepository {
        return FavoriteChangeRepository(
            scope.get(clazz = FavoritesRepository::class, qualifier = null, parameters = null)
        )
    }
}
