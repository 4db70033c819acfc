/*
 * Converts a bottom-sheet layout DTO into its domain config, copying its enable value directly and
 * using the domain default whenever the DTO itself is null.
 */
package taxi.tap30.api.appconfig;

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppBottomSheetLayoutConfig;

public final class SuperAppBottomSheetLayoutConfigDtoKt {
    public static final SuperAppBottomSheetLayoutConfig toDomain(SuperAppBottomSheetLayoutConfigDto superAppBottomSheetLayoutConfigDto) {
        return superAppBottomSheetLayoutConfigDto != null ? new SuperAppBottomSheetLayoutConfig(superAppBottomSheetLayoutConfigDto.getEnable()) : SuperAppBottomSheetLayoutConfig.Companion.getDefault();
    }
}
