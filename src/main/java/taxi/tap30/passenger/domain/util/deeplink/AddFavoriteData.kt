/*
 * Optional favorite-place fields, all null by default, in a Java-Serializable value.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.FavoriteType

@Keep
data class AddFavoriteData(
    val name: String? = null,
    val location: LatLng? = null,
    val favoriteType: FavoriteType? = null,
    val description: String? = null
) : Serializable
