/*
 * Keeps the ride preview's paused flag in a MutableStateFlow that starts as true. Readers
 * therefore see it as paused until ridePreviewPaused(false) is called.
 */
package app.ride.preview;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.compose.runtime.internal.StabilityInferred;

import ridepreviewscreen.RidePreviewPauseStore;

@StabilityInferred(
		parameters = 0
)
public final class RidePreviewPauseState implements RidePreviewPauseStore {
	public static final int $stable = 8;
    public final MutableStateFlow<Boolean> pausedFlow = StateFlowKt.MutableStateFlow(true);

	@Override
    public Flow<Boolean> isRidePreviewPaused() {
		return this.pausedFlow;
	}

	@Override
	public void ridePreviewPaused(boolean status) {
		// A StateFlow ignores a value equal to its current one, so repeating the same status emits
		// nothing new.
		this.pausedFlow.setValue(status);
	}
}
