package app.exception;

import gt.e_2;

import kotlin.Unit;

/**
 * Stateless singleton typed on Unit; toString returns a fixed name.
 */
public final class WebSocketCapability implements e_2<Unit> {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
