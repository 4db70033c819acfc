/*
 * Serializable enum of the three favorite actions (add, edit and delete), under a fixed serial
 * name.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.FavoriteAction")
enum class FavoriteAction {
    FAVORITE_ACTION_ADD,
    FAVORITE_ACTION_EDIT,
    FAVORITE_ACTION_DELETE
}
