/*
 * Maps a user location DTO to its domain config; a null DTO gives the domain default, and a
 * present DTO keeps its own values field by field.
 */
package taxi.tap30.api.appconfig;

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppUserLocationConfig;

public final class SuperAppUserLocationConfigDtoKt {
    public static final SuperAppUserLocationConfig toSuperAppUserLocationConfig(SuperAppUserLocationConfigDto superAppUserLocationConfigDto) {
        Boolean isLocationSelectorVisible;
        Long retrieveLocationTimeoutMillis;
        // Enable is copied directly, while a null selector-visibility flag or a null retrieve
        // timeout each take the matching field from the default config. For example, a DTO with
        // the timeout null keeps its visibility flag but gets the default timeout.
        return superAppUserLocationConfigDto != null ? new SuperAppUserLocationConfig(superAppUserLocationConfigDto.getEnable(), (isLocationSelectorVisible = superAppUserLocationConfigDto.isLocationSelectorVisible()) == null ? SuperAppUserLocationConfig.Companion.getDefault().isLocationSelectorVisible() : isLocationSelectorVisible.booleanValue(), (retrieveLocationTimeoutMillis = superAppUserLocationConfigDto.getRetrieveLocationTimeoutMillis()) == null ? SuperAppUserLocationConfig.Companion.getDefault().getRetrieveLocationTimeoutMillis() : retrieveLocationTimeoutMillis.longValue()) : SuperAppUserLocationConfig.Companion.getDefault();
    }
}
