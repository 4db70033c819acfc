/*
 * Two singleton types with ids 1 and 2; @Keep stops code shrinking from removing them.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class ConfirmChangeFavoriteType(val id: Int) : Serializable {
    object FirstType : ConfirmChangeFavoriteType(1)
    object SecondType : ConfirmChangeFavoriteType(2)
}
