package taxi.tap30

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place

/**
 * Kotlin form of Favorite.java (same members), so Kotlin subclasses can override its properties.
 */
@Keep
abstract class Favorite : Serializable {
    abstract val id: Int
    abstract val place: Place
    abstract val title: String
    abstract val iconId: Int?

    /**
     * The icon id is nullable, and a null value is passed straight to SmartLocationIcon.getById.
     */
    val icon: SmartLocationIcon
        get() = SmartLocationIcon.getById(iconId)
}
