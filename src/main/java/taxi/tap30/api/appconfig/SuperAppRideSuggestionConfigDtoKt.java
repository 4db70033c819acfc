package taxi.tap30.api.appconfig;

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppRideSuggestionConfig;
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppRideSuggestionStyle;

public final class SuperAppRideSuggestionConfigDtoKt {
    public static final SuperAppRideSuggestionConfig toSuperAppRideSuggestionConfig(SuperAppRideSuggestionConfigDto superAppRideSuggestionConfigDto) {
        Long locationTimeoutMillis;
        Boolean shouldSkipNps;
        // Null locationTimeoutMillis or shouldSkipNps each take the default config's value
        // separately. Enable and icon URL pass through with no fallback.
        return superAppRideSuggestionConfigDto != null ? new SuperAppRideSuggestionConfig(superAppRideSuggestionConfigDto.getEnable(), superAppRideSuggestionConfigDto.getIconUrl(), (locationTimeoutMillis = superAppRideSuggestionConfigDto.getLocationTimeoutMillis()) == null ? SuperAppRideSuggestionConfig.Companion.getDefault().getLocationTimeoutMillis() : locationTimeoutMillis.longValue(), (shouldSkipNps = superAppRideSuggestionConfigDto.getShouldSkipNps()) == null ? SuperAppRideSuggestionConfig.Companion.getDefault().getShouldSkipNps() : shouldSkipNps.booleanValue(), toSuperAppRideSuggestionStyle(superAppRideSuggestionConfigDto.getStyle())) : SuperAppRideSuggestionConfig.Companion.getDefault();
    }

    /**
     * A null style maps to the default style, so a config sent without a style still gets one. The
     * four colors are copied as sent.
     */
    public static final SuperAppRideSuggestionStyle toSuperAppRideSuggestionStyle(SuperAppRideSuggestionStyleDto superAppRideSuggestionStyleDto) {
        return superAppRideSuggestionStyleDto != null ? new SuperAppRideSuggestionStyle(superAppRideSuggestionStyleDto.getTextColor(), superAppRideSuggestionStyleDto.getBorderColor(), superAppRideSuggestionStyleDto.getBackgroundGradientStartColor(), superAppRideSuggestionStyleDto.getBackgroundGradientEndColor()) : SuperAppRideSuggestionStyle.Companion.getDefault();
    }
}
