package app.state4;

import taxi.tap30.passenger.domain.entity.AppConfig;
import taxi.tap30.passenger.domain.entity.GmsVersionInfo;
import taxi.tap30.passenger.domain.entity.MapConfig;
import taxi.tap30.passenger.domain.entity.MapStyle;

import kotlin.Deprecated;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import io.reactivex.Single;

public interface AppConfigRepository {
    default Flow<AppConfig> appConfigFlow() {
        return appConfigData();
    }

    Single<GmsVersionInfo> getGmsVersionInfo();

    /**
     * Suspending call: the Object returned is either the fetched AppConfig or the coroutine
     * suspension marker.
     */
    Object fetchAppConfig(Continuation<? super AppConfig> continuation);

    /**
     * @deprecated Please use the reactive version {@link #appConfigFlow()} in AppConfigDataStore
     * since app config can be updated.
     */
    AppConfig getCachedAppConfig();

    StateFlow<AppConfig> networkFirstAppConfig();

    int getGooglePlayServiceState();

    StateFlow<MapStyle> getMapStyleState();

    StateFlow<MapConfig> getMapConfigFlow();

    void setServerTimeDiff(long timeDiff);

    void updateMapConfig(MapConfig mapConfig);

    void setMapStyleMocking(MapStyle mapStyle);

    MapStyle getMapStyle();

    /**
     * Static helpers for this interface. The flow helper has no logic of its own; it returns
     * appConfigData() typed as a plain Flow.
     */
    final class AppConfigRepositoryKt {
        /**
         * A flow of app config data, provides a "read" reactive access to the config field
         */
        public static Flow<AppConfig> appConfigFlow(final AppConfigRepository $this) {
            return $this.appConfigData();
        }

        // Holds the deprecation of getCachedAppConfig
        @Deprecated(message = "Please use the reactive version appConfigFlow() in AppConfigDataStore since app config can be updated")
        public static void getCachedAppConfig$annotations() {}
    }

    /**
     * Kept even though it is deprecated, because AppConfigRepositoryKt.appConfigFlow reads through
     * it. Removing it breaks that helper.
     */
    @Deprecated(message = "Please use GetAppConfigUseCase instead of directly using this function")
    StateFlow<AppConfig> appConfigData();
}
