package mute;

import w40.y0_2;

/**
 * Both queries return y0_2 wrappers rather than plain booleans.
 */
public interface MuteController {
    y0_2<Boolean> isMuted();
    y0_2<Boolean> isVisible();
    void mute();
    void unMute();
}
