/*
 * Holds the app configuration: readers observe changes through a Flow or read the current value
 * directly, and setAppConfig replaces it.
 */
package app.config8;

import kotlin.Deprecated;

import taxi.tap30.passenger.domain.entity.AppConfig;

import kotlinx.coroutines.flow.Flow;

public interface AppConfigRepository {
    Flow<AppConfig> appConfigFlow();

    @Deprecated(message = "Always use the flow one: appConfigFlow() and try to be reactive to it ")
    AppConfig getCurrentAppConfig();

    void setAppConfig(AppConfig newAppConfig);
}
