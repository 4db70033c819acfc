/*
 * Optional location and favorite type, both null by default, serialized along with the enclosing
 * AddFavoriteNto.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.FavoriteType

@Keep
data class AddFavoritePresetData(
    val location: LatLng? = null,
    val favoriteType: FavoriteType? = null
) : Serializable
