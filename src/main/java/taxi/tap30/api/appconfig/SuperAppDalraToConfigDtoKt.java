package taxi.tap30.api.appconfig;

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppDalraToConfig;
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppDalraToStyle;

public final class SuperAppDalraToConfigDtoKt {
    public static final SuperAppDalraToConfig toSuperAppDalraToConfig(SuperAppDalraToConfigDto superAppDalraToConfigDto) {
        Long locationTimeoutMillis;
        Boolean shouldSkipNps;
        // Null locationTimeoutMillis or shouldSkipNps each take the default config's value
        // separately. Enable and icon URL pass through with no fallback.
        return superAppDalraToConfigDto != null ? new SuperAppDalraToConfig(superAppDalraToConfigDto.getEnable(), superAppDalraToConfigDto.getIconUrl(), (locationTimeoutMillis = superAppDalraToConfigDto.getLocationTimeoutMillis()) == null ? SuperAppDalraToConfig.Companion.getDefault().getLocationTimeoutMillis() : locationTimeoutMillis.longValue(), (shouldSkipNps = superAppDalraToConfigDto.getShouldSkipNps()) == null ? SuperAppDalraToConfig.Companion.getDefault().getShouldSkipNps() : shouldSkipNps.booleanValue(), toSuperAppDalraToStyle(superAppDalraToConfigDto.getStyle())) : SuperAppDalraToConfig.Companion.getDefault();
    }

    /**
     * A null style maps to the default style, so a config sent without a style still gets one. The
     * four colors are copied as sent.
     */
    public static final SuperAppDalraToStyle toSuperAppDalraToStyle(SuperAppDalraToStyleDto superAppDalraToStyleDto) {
        return superAppDalraToStyleDto != null ? new SuperAppDalraToStyle(superAppDalraToStyleDto.getTextColor(), superAppDalraToStyleDto.getBorderColor(), superAppDalraToStyleDto.getBackgroundGradientStartColor(), superAppDalraToStyleDto.getBackgroundGradientEndColor()) : SuperAppDalraToStyle.Companion.getDefault();
    }
}
