/*
 * Declares one call that returns the app configuration as an observable state flow.
 */
package app.api.request;

import kotlinx.coroutines.flow.StateFlow;

import app.config3.AppConfig;

public interface RequestExecutor {
    StateFlow<AppConfig> execute();
}
