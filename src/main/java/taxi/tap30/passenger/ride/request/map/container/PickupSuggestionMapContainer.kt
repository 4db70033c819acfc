/*
 * When a destination is given, watches pickup suggestion state built for that destination and
 * redraws its pickup suggestions on the map. Selecting a suggestion with an id logs two analytics
 * events and sends positive pickup feedback through a view model held by the host activity.
 */
package taxi.tap30.passenger.ride.request.map.container

import androidx.fragment.app.Fragment
import bt.AnalyticsLogger
import com.zalrerex.cartographer.LatLng
import org.koin.core.parameter.parametersOf
import mf0.ClickOriginAnalytics
import of0.SuggestionFeedbackViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import ro.getViewModel
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback
import x10.PickupAnalyticsEvents
import xf0.PickupSuggestionState

class PickupSuggestionMapContainer(
    private val fragment: Fragment,
    private val destination: LatLng?
) : LocationSuggestionMapContainer(fragment) {

    /**
     * Resolved from the activity's view model store rather than the fragment's, so it outlives
     * this fragment. It is created on first selection, without locking.
     */
    private val feedbackViewModel: SuggestionFeedbackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(SuggestionFeedbackViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }

    override fun onCreated() {
        // Without a destination, no state is observed and no suggestions are drawn.
        if (destination == null) return
        val pickupState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            fragment.getViewModel(null, PickupSuggestionState::class) { parametersOf(destination) }
        }
        // Tied to the fragment's view lifecycle, so the view must exist when this runs.
        pickupState.observe(fragment.viewLifecycleOwner) { state ->
            mapState.applyOnMap {
                updateOriginSuggestionsOnMap(this, state.pickupSuggestions)
            }
        }
    }

    override fun onLocationSelected(suggestedLocation: SuggestedLocation) {
        // Suggestions without an id are ignored entirely, with no analytics and no feedback.
        val id = suggestedLocation.id ?: return
        AnalyticsLogger.log(PickupAnalyticsEvents.pickupSuggestionMarkerClickedEvent)
        AnalyticsLogger.log(ClickOriginAnalytics.clickOriginSuggested)
        feedbackViewModel.feedbackOccurs(
            SuggestionFeedback(
                id,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.PICKUP_SUGGESTION
            )
        )
    }
}
