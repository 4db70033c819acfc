package app.style;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mapstyle.StyleConfig;

/**
 * Store for the latest map style URL and the latest map style configuration.
 */
public interface StyleConfigStore {
    /**
     * Retrieves the latest map style URL string.
     * @return The most recently stored style URL
     */
    Object getLatestStyleUrl(Continuation<? super String> continuation);
    /**
     * Stores a new map style URL.
     * @param url The style URL string to store
     */
    Object setLatestStyleUrl(String str, Continuation<? super Result<Unit>> continuation);

    /**
     * Retrieves the latest map style configuration object.
     * @return The most recently stored style configuration
     */
    Object getLatestStyleConfig(Continuation<? super StyleConfig> continuation);

    /**
     * Stores a new map style configuration.
     * @param styleConfig The style configuration object to store
     */
    Object setLatestStyleConfig(StyleConfig styleConfig, Continuation<? super Result<Unit>> continuation);
}
