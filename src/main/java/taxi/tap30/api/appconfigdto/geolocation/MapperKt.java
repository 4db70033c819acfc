/*
 * Maps the geolocation DTO tree into domain configs. The top-level mapper passes each child DTO to
 * its own converter, here or in the SDK mapper, so each level applies its own null fallback. A
 * null child therefore replaces only that part with its default, and a null root returns the whole
 * default config.
 */
package taxi.tap30.api.appconfigdto.geolocation;

import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationConfig;
import taxi.tap30.passenger.domain.entity.geolocation.InHouseNetworkLocationConfig;
import taxi.tap30.passenger.domain.entity.geolocation.RetrieveCellTowersConfig;
import taxi.tap30.passenger.domain.entity.geolocation.RetrieveWifiAccessPointsConfig;
import taxi.tap30.passenger.domain.entity.geolocation.SpoofCancellationConfig;

public final class MapperKt {
    /**
     * The five sub-configs are converted before the parent is built, and a null child DTO is
     * passed straight to its converter, which handles it.
     */
    public static final GeoLocationConfig toGeoLocationConfig(GeoLocationConfigDto geoLocationConfigDto) {
        return geoLocationConfigDto != null ? new GeoLocationConfig(toInHouseNetworkLocationConfig(geoLocationConfigDto.getInHouseNetworkLocation()), toRetrieveCellTowersConfig(geoLocationConfigDto.getRetrieveCellTowers()), toRetrieveWifiAccessPointsConfig(geoLocationConfigDto.getRetrieveWifiAccessPoints()), toSpoofCancellationConfig(geoLocationConfigDto.getSpoofCancellation()), GeoLocationSdkConfigDtoKt.toGeoLocationSdkConfig(geoLocationConfigDto.getGeoLocationSdk())) : GeoLocationConfig.Companion.getDefault();
    }

    /**
     * Only the polling interval is carried over, with no per-field fallback; only a null DTO uses
     * the default.
     */
    public static final InHouseNetworkLocationConfig toInHouseNetworkLocationConfig(InHouseNetworkLocationConfigDto inHouseNetworkLocationConfigDto) {
        return inHouseNetworkLocationConfigDto != null ? new InHouseNetworkLocationConfig(inHouseNetworkLocationConfigDto.getPollingIntervalMs()) : InHouseNetworkLocationConfig.Companion.getDefault();
    }

    /**
     * Enable and interval are copied directly from the DTO; only a null DTO takes the default
     * config.
     */
    public static final RetrieveCellTowersConfig toRetrieveCellTowersConfig(RetrieveCellTowersConfigDto retrieveCellTowersConfigDto) {
        return retrieveCellTowersConfigDto != null ? new RetrieveCellTowersConfig(retrieveCellTowersConfigDto.getEnable(), retrieveCellTowersConfigDto.getIntervalMs()) : RetrieveCellTowersConfig.Companion.getDefault();
    }

    /**
     * Mirrors the cell tower mapper: both fields are copied as is, and a null DTO gives the
     * default config.
     */
    public static final RetrieveWifiAccessPointsConfig toRetrieveWifiAccessPointsConfig(RetrieveWifiAccessPointsConfigDto retrieveWifiAccessPointsConfigDto) {
        return retrieveWifiAccessPointsConfigDto != null ? new RetrieveWifiAccessPointsConfig(retrieveWifiAccessPointsConfigDto.getEnable(), retrieveWifiAccessPointsConfigDto.getIntervalMs()) : RetrieveWifiAccessPointsConfig.Companion.getDefault();
    }

    /**
     * Five fields are passed in DTO order with no per-field fallback, unlike the SDK mapper, which
     * defaults each nullable value.
     */
    public static final SpoofCancellationConfig toSpoofCancellationConfig(SpoofCancellationConfigDto spoofCancellationConfigDto) {
        return spoofCancellationConfigDto != null ? new SpoofCancellationConfig(spoofCancellationConfigDto.getSpoofDistanceTriggerMeters(), spoofCancellationConfigDto.getLocationInvalidationTimeMs(), spoofCancellationConfigDto.getUseNetworkLocation(), spoofCancellationConfigDto.getFetchNetworkLocationIntervalMs(), spoofCancellationConfigDto.getUseInHouseNetworkLocation()) : SpoofCancellationConfig.Companion.getDefault();
    }
}
