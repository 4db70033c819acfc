/*
 * Exposes the muted and visible flags as StateFlows, together with mute and unMute commands.
 */
package mute;

import kotlinx.coroutines.flow.StateFlow;

public interface MuteController {
    StateFlow<Boolean> isMuted();
    StateFlow<Boolean> isVisible();
    void mute();
    void unMute();
}
