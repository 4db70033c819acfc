/*
 * Describes the origin pin on the map and derives its colour, title, icon and accessibility text
 * from the favourite-candidate flag and any nearby favourite. The colour, title and icon getters
 * are composable, so they can be read only during composition. getContentDescription takes a
 * Context and can be called outside composition.
 */
package findingdriver.ui.model

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.findingdriver.R

sealed class PinState(
    open val isFavoriteCandidate: Boolean,
    open val place: Place,
) {
		data class Origin(
			val nearbyFavoriteIcon: SmartLocationIcon?,
      val nearbyFavoriteTitle: String?,
			override val isFavoriteCandidate: Boolean,
			override val place: Place,
    ) : PinState(
				isFavoriteCandidate,
				place,
		) {
			@get:Composable
			override val color: Color
				get() = GalrotixTheme.colors.content.accent
			@get:Composable
			override val title: String
				get() = if (isFavoriteCandidate) {
					stringResource(id = R.string.save_origin)
				} else {
						nearbyFavoriteTitle ?: stringResource(id = R.string.origin_marker_title)
				}
			override fun getContentDescription(
				context: Context
			): String {
				return if (isFavoriteCandidate) {
					context.getString(R.string.add_origin_to_favorite_locations_text, place.shortAddress)
				} else {
					val originTitle = context.getString(R.string.origin_marker_title)
					// When a nearby favourite title exists, the description uses it in place of
					// the place's short address.
					val addressOrFavoriteTitle = nearbyFavoriteTitle ?: place.shortAddress
					context.getString(
						R.string.selected_location_content_description,
						originTitle,
						addressOrFavoriteTitle
					)
				}
			}
			@get:Composable
			override val iconId: Int?
				get() {
					// A favourite candidate always gets the favourite drawable. Otherwise the icon
					// comes from the nearby favourite icon.
					return if (isFavoriteCandidate) {
						R.drawable.ic_map_suggestion_favorite_transparent
					} else {
						// This is null when there is no nearby favourite icon.
						nearbyFavoriteIcon?.toIconRes()
					}
				}
		}
    abstract fun getContentDescription(context: Context): String
    @get:Composable
    abstract val color: Color
    @get:Composable
    abstract val title: String
    @get:Composable
    abstract val iconId: Int?
}
