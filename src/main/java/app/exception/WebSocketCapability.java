package app.exception;

import gt.e_2;

import h30.l0_2;

/**
 * Stateless singleton typed on l0_2; toString returns a fixed name.
 */
public final class WebSocketCapability implements e_2<l0_2> {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
