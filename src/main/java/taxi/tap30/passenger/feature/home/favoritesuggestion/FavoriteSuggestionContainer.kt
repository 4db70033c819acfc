/*
 * Connects a fragment's lifecycle to FavoriteSuggestionViewModel. On each ON_START it subscribes
 * to the view model once per view lifecycle owner. When the loaded favorite suggestion status is a
 * Success, it navigates to the suggestion overlay at that location and then reports to the view
 * model that the suggestion was shown.
 */
package taxi.tap30.passenger.feature.home.favoritesuggestion

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController

import com.zalrerex.cartographer.LatLng

import navigation.MapOverlayItem

import org.koin.androidx.viewmodel.ext.android.getViewModel

import home.FavoriteSuggestion
import home.R

class FavoriteSuggestionContainer(
    private val fragment: Fragment,
) : LifecycleObserver {

    /**
     * The view model is fetched from the fragment through Koin only on the first read of
     * viewModel. Every later read returns that same instance.
     */
    private val viewModelLazy: Lazy<FavoriteSuggestionViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragment.getViewModel(null, FavoriteSuggestionViewModel::class, null)
    }

    /**
     * This method used to navigate to favorite suggestion
     */
    private fun navigateToFavoriteSuggestion(location: LatLng) {
        fragment.findNavController().navigate(
            R.id.action_open_favorite_suggestion,
            MapOverlayItem(location).toBundle(),
        )
    }

    /**
     * View model that provides the favorite suggestion status
     */
    val viewModel: FavoriteSuggestionViewModel get() = viewModelLazy.value

    /**
     * This is the view lifecycle owner that already has an observer attached. created compares
     * against it by identity, so repeated ON_START events for the same view add no duplicate
     * observer, while a new view owner gets subscribed again.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * This method used to show favorite suggestion to user when it is available
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val owner = fragment.viewLifecycleOwner
        if (owner === observedOwner) return
        observedOwner = owner
        viewModel.run {
            observe(
                owner,
            ) {
                // Only a loaded FavoriteSuggestion.Success acts here; any other loaded value is
                // ignored. Navigation comes first, and favoriteSuggestionShown follows on every
                // Success delivered.
                it.favoriteSuggestionStatus.onLoad { favoriteSuggestion ->
                    if (favoriteSuggestion is FavoriteSuggestion.Success) {
                        navigateToFavoriteSuggestion(favoriteSuggestion.location)
                        viewModel.favoriteSuggestionShown()
                    }
                }
            }
        }
    }
}
