/*
 * Holds a favorite's non-null id, title, location and type in a Java-Serializable value kept by
 * @Keep.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.FavoriteType

@Keep
data class AddFavoriteEditableData(
    val id: Int,
    val title: String,
    val location: LatLng,
    val favoriteType: FavoriteType
) : Serializable
