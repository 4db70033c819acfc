/*
 * Turns pending add-favorite data into a location and a favorite input. execute reads the data
 * from the provider and pairs its location with toFavoriteInput's result, or returns two nulls
 * when the provider has nothing.
 */
package app.favorite4

import app.favorite2.FavoriteDataProvider
import com.zalrerex.cartographer.LatLng
import model.FavoriteInputs.FavoriteInput
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

class FavoriteLocationMapper(
    private val getAddFavoriteDataUseCase: FavoriteDataProvider,
) {
    fun toFavoriteInput(data: AddFavoriteData): FavoriteInput? {
        return when (data.favoriteType) {
            // Home and work drop any name; the !! cannot fail because this branch only matches a
            // non-null type.
            FavoriteType.HOME,
            FavoriteType.WORK,
            -> FavoriteInput(
                name = null,
                description = data.description,
                type = data.favoriteType!!,
            )

            // A missing type counts as regular; with neither a name nor a description there is
            // nothing to fill in, so the result is null.
            FavoriteType.REGULAR,
            null,
            -> {
                val hasNameOrDescription = (data.name != null || data.description != null)
                if (hasNameOrDescription) {
                    FavoriteInput(
                        name = data.name,
                        description = data.description,
                        type = FavoriteType.REGULAR,
                    )
                } else {
                    null
                }
            }
        }
    }

    fun execute(): Pair<LatLng?, FavoriteInput?> {
        val data = getAddFavoriteDataUseCase.execute()
        return data?.let { it.location to toFavoriteInput(it) }
                ?: Pair(null, null)
    }
}
