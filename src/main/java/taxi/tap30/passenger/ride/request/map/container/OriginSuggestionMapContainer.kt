/*
 * Draws origin suggestions on the map and reports when the user picks one. On creation it takes
 * the suggestion view model's list into a state flow, filters it by two enable flows and draws the
 * result through mapState. Picking a suggestion that has an id logs an analytics event and sends
 * positive feedback. The enable setters must run before onCreated starts collecting, because
 * combine reads the two fields only once.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics.AnalyticsLogger
import analyticsevents.clickOriginSuggested
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import feedback.SuggestionFeedbackViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import suggestion.OriginSuggestionViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

class OriginSuggestionMapContainer(
        private val fragment: Fragment
) : LocationSuggestionMapContainer(fragment) {

    /**
     * Both default to enabled, so without a setter call both kinds of suggestion are drawn.
     */
    private var staticSuggestionEnabled: Flow<Boolean> = flowOf(true)
    private var dynamicSuggestionEnabled: Flow<Boolean> = flowOf(true)

    /**
     * Starts empty, so the map first draws an empty list until the view model's first state
     * arrives.
     */
    private val originSuggestions = MutableStateFlow<List<SuggestedLocation>>(emptyList())

    private val suggestionViewModel by fragment.activityViewModel<OriginSuggestionViewModel>()
    private val feedbackViewModel by fragment.activityViewModel<SuggestionFeedbackViewModel>()
    override fun onCreated() {
        // With dynamic on and static off, suggestions with preSelected true, false and null reduce
        // to only the first one.
        fragment.lifecycleScope.launchWhenCreated {
            originSuggestions.map {
                if (it.isEmpty()) null
                else it
            }.stateIn(suggestionViewModel)

            // Dynamic controller shows pre-selected suggestions, static controller the rest
            combine(dynamicSuggestionEnabled, staticSuggestionEnabled, originSuggestions) { dynamicEnabled, staticEnabled, suggestions ->
                // Suggestions whose preSelected is null pass neither filter. The map is redrawn
                // whenever a flag or the list changes.
                suggestions.filter { if (it.preSelected == true) dynamicEnabled else staticEnabled && it.preSelected == false }
            }.collect { suggestions ->
                mapState.applyOnMap { this.updateOriginSuggestionsOnMap(suggestions) }
            }
        }

        // Each new view model state replaces the list. Being a StateFlow, it does not re-emit an
        // equal list, so no redraw follows.
        suggestionViewModel.observe(fragment.viewLifecycleOwner) { state ->
            mapState.applyOnMap { originSuggestions.value = state.originSuggestions }
        }
    }

    override fun onLocationSelected(suggestedLocation: SuggestedLocation) {
        // Suggestions without an id are ignored, with neither an analytics event nor feedback.
        val id = suggestedLocation.id ?: return
        AnalyticsLogger.log(clickOriginSuggested)
        feedbackViewModel.feedbackOccurs(SuggestionFeedback(id,SuggestionFeedback.UserFeedback.YES, SuggestionFeedback.FeedbackType.GENERAL_ORIGIN_SUGGESTION))
    }

    /**
     * Holds the latest unfiltered list from the view model.
     */
    fun getOriginSuggestionFlow(): StateFlow<List<SuggestedLocation>> = originSuggestions

    /**
     * Has an effect only if called before onCreated's combine has read the field.
     */
    fun setEnableDynamicController(dynamicSuggestion: Flow<Boolean>) {
        dynamicSuggestionEnabled = dynamicSuggestion
    }

    fun setEnableStaticController(staticSuggestion: Flow<Boolean>) {
        staticSuggestionEnabled = staticSuggestion
    }
}
