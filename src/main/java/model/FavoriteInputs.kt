package model

import taxi.tap30.passenger.domain.entity.FavoriteType

/**
 * Inputs an add-favorite flow can start with (from a deep link): name, description and type.
 */
object FavoriteInputs {
    data class FavoriteInput(
        val name: String?,
        val description: String?,
        val type: FavoriteType,
    )
}
