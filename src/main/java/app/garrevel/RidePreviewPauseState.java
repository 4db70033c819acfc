package app.garrevel;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ixdadex.RidePreviewPauseRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class RidePreviewPauseState implements RidePreviewPauseRepository {
    public static final int $stable = 8;
    /**
     * Starts paused, so collectors see true until ridePreviewPaused(false) is called.
     */
    public final MutableStateFlow<Boolean> ridePreviewPausedFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Override
    public Flow<Boolean> isRidePreviewPaused() {
        return this.ridePreviewPausedFlow;
    }

    @Override
    public void ridePreviewPaused(boolean z) {
        // Setting an unchanged value emits nothing, because StateFlow skips equal updates.
        this.ridePreviewPausedFlow.setValue(Boolean.valueOf(z));
    }
}
