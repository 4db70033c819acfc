/*
 * Adds a favorite by routing on its runtime type: PeykSmartLocation goes to one use case, every
 * other Favorite to the other.
 */
package app.favorite2

import app.favorite4.SmartLocationFetcher
import app.velleren.LocationResolver
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation

class FavoriteAdder(
    private val addPeykFavoriteUseCase: LocationResolver,
    private val addRegularFavoriteUseCase: SmartLocationFetcher,
) : AddFavoriteUseCase<Favorite> {

    override suspend fun execute(data: Favorite): Favorite {
        return when (data) {
            is PeykSmartLocation -> {
                addPeykFavoriteUseCase.execute(data)
            }
            else -> {
                // A Favorite that is not a PeykSmartLocation must be a SmartLocation, or this cast
                // throws ClassCastException.
                addRegularFavoriteUseCase.execute(data as SmartLocation)
            }
        }
    }
}
