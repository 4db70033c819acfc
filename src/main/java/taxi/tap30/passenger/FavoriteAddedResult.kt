package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Screen result sent when a favorite place was added; the same object is the request key and the
 * data.
 */
@Keep
object FavoriteAddedResult : Serializable
