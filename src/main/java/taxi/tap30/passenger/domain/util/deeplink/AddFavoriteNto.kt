/*
 * Wraps optional preset and editable favorite data; either, both or neither may be set.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddFavoriteNto(
    val presetData: AddFavoritePresetData? = null,
    val editableData: AddFavoriteEditableData? = null
) : Serializable
