/*
 * Ranks location suggestions by combining an entrance flag, a static location, a dynamic location
 * and the current position into one Suggestion stream. It then exposes one boolean flow per
 * suggestion kind. An entrance outranks a static location, and a dynamic location within 500 of
 * the current position outranks both.
 */
package app.entrance

import app.android.ext.distanceTo
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * @param dynamicFlow of the latlng that the suggestion might be
 */
class MapSuggestionPriorityController(
    private val fetchLocation: () -> LatLng?,
    private val dynamicFlow: Flow<LatLng?>,
    private val entranceFlow: Flow<Boolean>,
    private val staticFlow: Flow<LatLng?>,
) {
    /**
     * The chain is rebuilt on every call. Example: entrance false, static null, and a dynamic
     * point 300 away gives DynamicSuggestion.
     */
    private fun suggestionFlow(): Flow<Suggestion> =
        dynamicFlow.combine(
            entranceFlow.combine(staticFlow) { isEntrance, latLng ->
                when {
                    // An entrance wins even when a static location is also present.
                    isEntrance -> Suggestion.EntranceSuggestion
                    latLng != null -> Suggestion.StaticSuggestion(latLng)
                    else -> Suggestion.NoSuggestion
                }
            },
        ) { dynamicLatLng, suggestion ->
            when {
                // A null dynamic location keeps the entrance or static choice. An unknown current
                // position makes the distance fall back to 0, so any dynamic location wins.
                dynamicLatLng == null -> suggestion

                // if dynamic latLng distance to current location < 500 (threshold)
                //                then show nearby suggestion
                //                else keep the entrance/static suggestion
                (fetchLocation()?.distanceTo(dynamicLatLng) ?: 0f) < 500 ->
                    Suggestion.DynamicSuggestion(dynamicLatLng)

                else -> suggestion
            }
        }

    sealed class Suggestion(val latlng: LatLng) {
        class DynamicSuggestion(latlng: LatLng) : Suggestion(latlng)
        /**
         * This placeholder latlng of 0,0 means latlng is meaningful only for the dynamic and
         * static kinds.
         */
        data object EntranceSuggestion : Suggestion(LatLng(0.0, 0.0))
        class StaticSuggestion(latlng: LatLng) : Suggestion(latlng)
        object NoSuggestion : Suggestion(LatLng(0.0, 0.0))
    }

    /**
     * Each getter collects its own suggestionFlow, so for the same inputs at most one of the three
     * booleans is true.
     */
    val dynamicSuggestion: Flow<Boolean>
        get() = suggestionFlow().map { it is Suggestion.DynamicSuggestion }
    val entranceSuggestion: Flow<Boolean>
        get() = suggestionFlow().map { it is Suggestion.EntranceSuggestion }
    val staticSuggestion: Flow<Boolean>
        get() = suggestionFlow().map { it is Suggestion.StaticSuggestion }
}
