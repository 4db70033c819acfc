/*
 * Maps a client discovery DTO to its domain config, falling back to the domain default for a null
 * DTO.
 */
package taxi.tap30.api.appconfig;

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppClientDiscoveryConfig;

public final class SuperAppClientDiscoveryConfigDtoKt {
    public static final SuperAppClientDiscoveryConfig toSuperAppClientDiscoveryConfig(SuperAppClientDiscoveryConfigDto superAppClientDiscoveryConfigDto) {
        Long promotionLocationTimeout;
        // Enable is copied as is, but a null promotion location timeout takes the default config's
        // timeout, so a DTO with only enable set still yields a complete config.
        return superAppClientDiscoveryConfigDto != null ? new SuperAppClientDiscoveryConfig(superAppClientDiscoveryConfigDto.getEnable(), (promotionLocationTimeout = superAppClientDiscoveryConfigDto.getPromotionLocationTimeout()) == null ? SuperAppClientDiscoveryConfig.Companion.getDefault().getPromotionLocationTimeout() : promotionLocationTimeout.longValue()) : SuperAppClientDiscoveryConfig.Companion.getDefault();
    }
}
