/*
 * Contract for the app configuration source. It offers the config as a hot StateFlow, a plain
 * Flow, a suspending fetch and a cached snapshot, plus map config and style state, the Play
 * Services state and a server time offset. Nested helpers give default behaviour for implementers.
 * appConfigFlow falls back to the deprecated appConfigData StateFlow.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppConfig;
import taxi.tap30.passenger.domain.entity.GmsVersionInfo;
import taxi.tap30.passenger.domain.entity.MapConfig;
import taxi.tap30.passenger.domain.entity.MapStyle;

public interface AppConfigRepository {
    /**
     * Callers are expected to read the config through GetAppConfigUseCase rather than call this
     * directly.
     */
    @kotlin.Deprecated(message = "Please use GetAppConfigUseCase instead of directly using this function")
    StateFlow<AppConfig> appConfigData();

    Flow<AppConfig> appConfigFlow();

    Object fetchAppConfig(Continuation<? super AppConfig> continuation);

    AppConfig getCachedAppConfig();

    io.reactivex.Single<GmsVersionInfo> getGmsVersionInfo();

    int getGooglePlayServiceState();

    StateFlow<MapConfig> getMapConfigFlow();

    MapStyle getMapStyle();

    StateFlow<MapStyle> getMapStyleState();

    StateFlow<AppConfig> networkFirstAppConfig();

    void setMapStyleMocking(MapStyle mapStyle);

    void setServerTimeDiff_LqOKlZI(long timeDiff);

    void updateMapConfig(MapConfig mapConfig);

    // Default method bodies and annotation holders of the interface
    public static final class AppConfigUtils {
        /**
         * Default for appConfigFlow: it returns the repository's appConfigData StateFlow, which is
         * a Flow. Collectors therefore get its current value first and then each update.
         */
        public static Flow<AppConfig> appConfigFlow(AppConfigRepository repository) {
            return repository.appConfigData();
        }

        /**
         * Empty body that only carries the deprecation for getCachedAppConfig, whose snapshot can
         * go stale when the config updates. Calling it does nothing.
         */
        @kotlin.Deprecated(message = "Please use the reactive version appConfigFlow() in AppConfigDataStore since app config can be updated")
        public static void getCachedAppConfig$annotations() {
        }
    }
}
