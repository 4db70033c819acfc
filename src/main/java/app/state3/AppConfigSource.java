/*
 * Contract whose execute returns a StateFlow of AppConfig, holding a current value and its later
 * updates.
 */
package app.state3;

import kotlin.Deprecated;

import taxi.tap30.passenger.domain.entity.AppConfig;

import kotlinx.coroutines.flow.StateFlow;

@Deprecated(message = "Don't use this until we are sure that we want to keep this class.")
public interface AppConfigSource {
    StateFlow<AppConfig> execute();
}
