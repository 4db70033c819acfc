/*
 * Keeps the latest origin suggestions from the activity-scoped ride preview view model in a state
 * flow and hands them to the map. onCreated starts a coroutine that waits for the first non-empty
 * list, then passes two filtered selections to updateOriginSuggestionsOnMap. It also registers the
 * observer that refreshes the stored list. Selecting a suggestion runs onSuggestionSelected and
 * may report positive general-origin feedback.
 */
package app.home.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cartography.map.MapController2
import app.ridepreview.map.RidePreviewMapViewModel
import app.location7.FeedbackViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

class OriginSuggestionMapContainer(private val fragment: Fragment) :
    NearbyMarkerController(fragment) {

    /**
     * Starts empty, and each view-model state replaces the whole list, so readers only see the
     * latest one.
     */
    private val originSuggestions = MutableStateFlow(emptyList<SuggestedLocation>())

    val originSuggestionFlow: StateFlow<List<SuggestedLocation>>
        get() = originSuggestions

    private val viewModel: RidePreviewMapViewModel by fragment.activityViewModel()
    private val feedbackService: FeedbackViewModel by fragment.activityViewModel()

    override fun onCreated() {
        fragment.lifecycleScope.launchWhenCreated {
            // Suspends until the suggestion flow has produced its first non-empty value
            originSuggestions.map { if (it.isEmpty()) null else it }
                .stateIn(viewModel)
                .filterNotNull()
                .first()

            // First pass keeps only entries with preSelected == true; from flags [true, false,
            // null] only the first goes through.
            mapStateManager.applyOnMap {
                updateOriginSuggestionsOnMap(
                    this,
                    originSuggestions.value.filter { it.preSelected == true })
            }

            // Second pass keeps every entry whose flag is set, so [true, false, null] yields the
            // first two, and null-flag entries never reach the update.
            mapStateManager.applyOnMap {
                updateOriginSuggestionsOnMap(
                    this,
                    originSuggestions.value.filter { it.preSelected != null })
            }
        }
        // Bound to the view lifecycle; a non-empty state also releases the wait in the coroutine
        // above.
        viewModel.observe(fragment.viewLifecycleOwner, ::applyOriginSuggestions)
    }

    private fun applyOriginSuggestions(state: RidePreviewMapViewModel.State) {
        mapStateManager.applyOnMap {
            setOriginSuggestions(state, this)
        }
    }

    override fun onLocationSelected(suggestedLocation: SuggestedLocation) {
        onSuggestionSelected?.invoke()
        // The callback runs for every selection, but feedback is sent only when the suggestion has
        // an id.
        suggestedLocation.id?.let { feedbackService.sendSuggestionFeedback(it) }
    }

    var onSuggestionSelected: (() -> Unit)? = null

    /**
     * Only stores the list.
     */
    private fun setOriginSuggestions(state: RidePreviewMapViewModel.State, mapController: MapController2) {
        originSuggestions.value = state.originSuggestions
    }

    private fun FeedbackViewModel.sendSuggestionFeedback(id: String) {
        feedbackOccurs(
            SuggestionFeedback(
                id,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.GENERAL_ORIGIN_SUGGESTION
            )
        )
    }
}
