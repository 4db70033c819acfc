/*
 * Wraps a category key string in a Serializable inline value class.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import java.io.Serializable

@Keep
@JvmInline
value class RidePreviewCategoryKey(val key: String) : Serializable
