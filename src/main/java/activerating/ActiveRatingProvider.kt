package activerating

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * The ride rating a service still waits for, as a flow; null when there is none.
 */
interface ActiveRatingProvider {

    fun getActiveRatingOf(appServiceType: AppServiceType): StateFlow<ActiveRating?>

    /**
     * The rating of the service selected at call time.
     */
    fun getCurrentAppServiceTypeActiveRating(): StateFlow<ActiveRating?>
}
