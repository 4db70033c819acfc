package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Deserializing can produce a new instance of these objects, so match them with `is`, not `===`.
 */
@Keep
sealed class FavoriteNavGraphDestination : Serializable {
  @Keep
  object ListScreen : FavoriteNavGraphDestination()

  @Keep
  object AddFavorite : FavoriteNavGraphDestination()
}
