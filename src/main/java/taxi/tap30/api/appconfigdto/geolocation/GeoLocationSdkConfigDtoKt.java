/*
 * Converts the geolocation SDK DTO into its domain config, filling every nullable DTO field from
 * the domain default. The nested submit-data DTO is converted through its own mapper, and a null
 * DTO yields the default config unchanged.
 */
package taxi.tap30.api.appconfigdto.geolocation;

import taxi.tap30.passenger.domain.entity.geolocation.GeoLocationSdkConfig;
import taxi.tap30.passenger.domain.entity.geolocation.SubmitGeoLocationData;

public final class GeoLocationSdkConfigDtoKt {
    public static final GeoLocationSdkConfig toGeoLocationSdkConfig(GeoLocationSdkConfigDto geoLocationSdkConfigDto) {
        SubmitGeoLocationData domain;
        // The default is read once and reused both as the fallback for each missing field and as
        // the result for a null DTO.
        GeoLocationSdkConfig defaultConfig = GeoLocationSdkConfig.Companion.getDefault();
        // Each nullable field is tested and then unboxed: long fields with longValue and the three
        // count fields with intValue, while enable is copied without a fallback. Submit data falls
        // back to the default both when the DTO lacks it and when its mapper returns null. For
        // example, a DTO with only intervalTimeMs set to 5000 produces a config with 5000 as its
        // interval and default values everywhere else.
        return geoLocationSdkConfigDto != null ? new GeoLocationSdkConfig(geoLocationSdkConfigDto.getEnable(), geoLocationSdkConfigDto.isRemoteDenoiseEnable() == null ? defaultConfig.isRemoteDenoiseEnable() : geoLocationSdkConfigDto.isRemoteDenoiseEnable().booleanValue(), geoLocationSdkConfigDto.getIntervalTimeMs() == null ? defaultConfig.getIntervalTimeMs() : geoLocationSdkConfigDto.getIntervalTimeMs().longValue(), geoLocationSdkConfigDto.getRequestTimeOutMs() == null ? defaultConfig.getRequestTimeOutMs() : geoLocationSdkConfigDto.getRequestTimeOutMs().longValue(), geoLocationSdkConfigDto.getUseNetworkLocation() == null ? defaultConfig.getUseNetworkLocation() : geoLocationSdkConfigDto.getUseNetworkLocation().booleanValue(), geoLocationSdkConfigDto.getUseInHouseNetworkLocation() == null ? defaultConfig.getUseInHouseNetworkLocation() : geoLocationSdkConfigDto.getUseInHouseNetworkLocation().booleanValue(), geoLocationSdkConfigDto.getSpoofDistanceTriggerMeters() == null ? defaultConfig.getSpoofDistanceTriggerMeters() : geoLocationSdkConfigDto.getSpoofDistanceTriggerMeters().longValue(), geoLocationSdkConfigDto.getLocationInvalidationTimeMs() == null ? defaultConfig.getLocationInvalidationTimeMs() : geoLocationSdkConfigDto.getLocationInvalidationTimeMs().longValue(), (geoLocationSdkConfigDto.getSubmitGeoLocationData() == null || (domain = SubmitGeoLocationDataDtoKt.toSubmitGeoLocationData(geoLocationSdkConfigDto.getSubmitGeoLocationData())) == null) ? defaultConfig.getSubmitGeoLocationData() : domain, geoLocationSdkConfigDto.getLocalSwitchingEnable() == null ? defaultConfig.getLocalSwitchingEnable() : geoLocationSdkConfigDto.getLocalSwitchingEnable().booleanValue(), geoLocationSdkConfigDto.getLocalSwitchingMaxErrorCount() == null ? defaultConfig.getLocalSwitchingMaxErrorCount() : geoLocationSdkConfigDto.getLocalSwitchingMaxErrorCount().intValue(), geoLocationSdkConfigDto.getLocalSwitchingRecoverSuccessCount() == null ? defaultConfig.getLocalSwitchingRecoverSuccessCount() : geoLocationSdkConfigDto.getLocalSwitchingRecoverSuccessCount().intValue(), geoLocationSdkConfigDto.getRemoteLocationsHistoryCount() == null ? defaultConfig.getRemoteLocationsHistoryCount() : geoLocationSdkConfigDto.getRemoteLocationsHistoryCount().intValue()) : defaultConfig;
    }
}
