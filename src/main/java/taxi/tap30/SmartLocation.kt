/*
 * A Favorite with a non-null icon id and a type that defaults to FAVORITE when not given.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class SmartLocation(
    override val id: Int,
    override val place: Place,
    override val title: String,
    val type: SmartLocationType = SmartLocationType.FAVORITE,
    override val iconId: Int,
) : Favorite()
