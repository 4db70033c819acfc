/*
 * Serializable enum classifying a favorite as home, work or other; constants encode by name.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.FavoriteTypeData")
enum class FavoriteType {

    FAVORITE_TYPE_OTHER,
    FAVORITE_TYPE_HOME,
    FAVORITE_TYPE_WORK
}
