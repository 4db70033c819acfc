package app.exception;

import io.ktor.client.engine.HttpClientEngineCapability;

import kotlin.Unit;

/**
 * Stateless singleton typed on Unit; toString returns a fixed name.
 */
public final class WebSocketCapability implements HttpClientEngineCapability<Unit> {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
