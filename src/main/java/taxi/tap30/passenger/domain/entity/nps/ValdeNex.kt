package taxi.tap30.passenger.domain.entity.nps

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.BadgeValdeNex

/**
 * Keep stops code shrinking from removing or renaming this class or its members.
 */
@Keep
data class ValdeNex(
    val key: String,
    val text: String,
    val badge: BadgeValdeNex?,
    val details: ValdeNexDetails?,
) : Serializable
