/*
 * Describes map place suggestions in seven kinds, each holding a location, an event tag and the
 * screen state it was made for. Each kind picks its icon from that screen state through getIconId,
 * so a place draws differently when choosing an origin, in another non-none state, or not at all.
 * Being data classes, the kinds compare and copy by all three fields.
 */
package app.address3

import androidx.annotation.DrawableRes
import app.ride.request.ScreenState
import com.zalrerex.cartographer.LatLng
import taxi.tap30.riderequest.R

/**
 * The private constructor lets only the classes nested here extend it, so a when over
 * MapSuggestion can list every kind and be exhaustive.
 */
sealed class MapSuggestion private constructor(
    open val location: LatLng,
    open val eventTag: String,
    open val screenState: ScreenState
) {

    /**
     * Returns a drawable resource id, or null when the screen state passes neither isOrigin nor
     * isNotNone, in which case no icon is drawn.
     */
    @DrawableRes
    abstract fun getIconId(): Int?

    data class Home(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            // isOrigin is tested first, so an origin state gets the plain icon even if isNotNone
            // also holds for it; every other non-none state gets the black variant.
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_home
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_home
                else -> null
            }
        }
    }

    data class Work(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_work
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_work
                else -> null
            }
        }
    }

    data class Favorite(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_favorite
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_favorite
                else -> null
            }
        }
    }

    data class Recent(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_recent
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_recent
                else -> null
            }
        }
    }

    data class GeneralSuggestion(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_public
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_public
                else -> null
            }
        }
    }

    /**
     * Has no icons of its own: it reuses the recent pair, so on the map it looks the same as a
     * Recent suggestion.
     */
    data class PersonalizedOriginSuggestion(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_recent
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_recent
                else -> null
            }
        }
    }

    /**
     * Also reuses the recent icon pair, exactly as the personalized origin kind does.
     */
    data class PersonalizedDestinationSuggestion(
        override val location: LatLng,
        override val eventTag: String,
        override val screenState: ScreenState
    ) : MapSuggestion(location, eventTag, screenState) {

        @DrawableRes
        override fun getIconId(): Int? {
            return when {
                screenState.isOrigin() -> R.drawable.ic_map_suggestion_recent
                screenState.isNotNone() -> R.drawable.ic_black_map_suggestion_recent
                else -> null
            }
        }
    }
}
