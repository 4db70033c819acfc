package app.ride.share.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.liveLocation.usecase.LiveLocationEnabledUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ride.mapping2.GetRideUseCase

/**
 * Counts how long (in seconds) live location has been shared for the current ride. The count
 * restarts from 0 whenever sharing is turned on again or the ride changes, and stays 0 while off.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShareRideCounterViewModel(
    getRideUseCase: GetRideUseCase,
    isLiveLocationEnabledUseCase: LiveLocationEnabledUseCase,
) : ViewModel() {

    val sharingSeconds: StateFlow<Long> = getRideUseCase.ride
        .map { it?.id }
        .distinctUntilChanged()
        .flatMapLatest { rideId ->
            if (rideId == null) flowOf(false) else isLiveLocationEnabledUseCase.execute(rideId)
        }
        .distinctUntilChanged()
        .flatMapLatest { enabled ->
            if (!enabled) flowOf(0L) else flow {
                var seconds = 0L
                while (true) {
                    emit(seconds)
                    delay(1_000)
                    seconds++
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)
}
