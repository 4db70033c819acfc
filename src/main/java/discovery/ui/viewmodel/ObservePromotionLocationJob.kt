/*
 * Keeps the view model's selectedLocation in step with a location flow and ignores repeats of the
 * current value; upstream errors are printed and end collection.
 */
package discovery.ui.viewmodel

import app.places.model.UserLocationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObservePromotionLocationJob(
    private val viewModel: DiscoveryViewModel,
    private val flow: Flow<UserLocationState>
) {

    suspend operator fun invoke() {
        flow
            .catch { e -> e.printStackTrace() }
            .collect { location ->
                if (location != viewModel.selectedLocation) {
                    viewModel.selectedLocation = location
                    // A change to NotResolved is stored but does not log promo sections.
                    if (location != UserLocationState.NotResolved) {
                        viewModel.logVisiblePromoSections()
                    }
                }
            }
    }
}
