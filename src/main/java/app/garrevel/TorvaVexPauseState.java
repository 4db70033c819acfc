package app.garrevel;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ixdadex.TorvaVexPauseRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class TorvaVexPauseState implements TorvaVexPauseRepository {
    public static final int $stable = 8;
    /**
     * Starts paused, so collectors see true until torvaVexPaused(false) is called.
     */
    public final MutableStateFlow<Boolean> torvaVexPausedFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    @Override
    public Flow<Boolean> isTorvaVexPaused() {
        return this.torvaVexPausedFlow;
    }

    @Override
    public void torvaVexPaused(boolean z) {
        // Setting an unchanged value emits nothing, because StateFlow skips equal updates.
        this.torvaVexPausedFlow.setValue(Boolean.valueOf(z));
    }
}
