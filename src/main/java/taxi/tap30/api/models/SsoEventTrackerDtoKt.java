/*
 * Maps the SSO event-tracker DTO to its domain config, returning SsoEventTrackerConfig's default
 * for a null DTO and copying enable and sendBatch otherwise.
 */
package taxi.tap30.api.models;

import taxi.tap30.passenger.domain.entity.SsoEventTrackerConfig;

public final class SsoEventTrackerDtoKt {

    public static final SsoEventTrackerConfig toSsoEventTrackerConfig(SsoEventTrackerDto dto) {
        if (dto == null) {
            return SsoEventTrackerConfig.Companion.getDefault();
        }
        return new SsoEventTrackerConfig(dto.getEnable(), dto.getSendBatch());
    }
}
