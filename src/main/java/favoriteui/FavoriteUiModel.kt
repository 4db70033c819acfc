package favoriteui

import androidx.compose.runtime.Immutable
import app.flags.LatLng
import favorite.FavoriteTypeUiModel

/**
 * A saved place as the favorite list shows it.
 */
@Immutable
data class FavoriteUiModel(
    val id: Long,
    val location: LatLng,
    val title: String,
    val address: String,
    val type: FavoriteTypeUiModel,
)
