package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.domain.entity.Rider

/**
 * Keeps the user's riders (people the user requests rides for) and the rider chosen for the next
 * request, in memory.
 */
class RideForOthersRepository {

    private val riderList = MutableStateFlow<List<Rider>?>(null)
    private val selectedRiderFlow = MutableStateFlow<Rider?>(null)

    /**
     * The cached rider list; null until it was fetched.
     */
    val cachedRiderList: StateFlow<List<Rider>?> = riderList.asStateFlow()

    /**
     * The rider chosen for the next request; null means the user rides themselves.
     */
    var selectedRider: Rider?
        @JvmName("selectedRiderValue")
        get() = selectedRiderFlow.value
        set(value) {
            selectedRiderFlow.value = value
        }

    fun getSelectedRider(): StateFlow<Rider?> = selectedRiderFlow.asStateFlow()

    fun setCachedRiderList(riderList: List<Rider>) {
        this.riderList.value = riderList
    }

    /**
     * Adds the new rider to the cached list. With no list cached yet, the next fetch brings it.
     */
    fun onNewRiderAdded(rider: Rider) {
        riderList.update { riders -> riders?.plus(rider) }
    }

    /**
     * Drops the rider from the cached list, and from the selection when it was selected.
     */
    fun onRiderDeleted(riderId: String) {
        riderList.update { riders -> riders?.filterNot { it.id == riderId } }
        selectedRiderFlow.update { rider -> rider?.takeIf { it.id != riderId } }
    }
}
