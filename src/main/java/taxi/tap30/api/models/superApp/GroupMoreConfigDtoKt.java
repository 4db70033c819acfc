/*
 * Converts the super-app "more" section DTOs into domain objects. Null config and timeout DTOs map
 * to their domain defaults, while a null more-type DTO maps to null, so callers of that overload
 * get null back.
 */
package taxi.tap30.api.models.superApp;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig;
import taxi.tap30.passenger.domain.entity.appconfig.MoreType;
import taxi.tap30.passenger.domain.entity.appconfig.PromotionLocationTimeout;

public final class GroupMoreConfigDtoKt {

    public static final PromotionLocationTimeout toDomain(PromotionLocationTimeoutDto dto) {
        if (dto == null) {
            return PromotionLocationTimeout.Companion.getDefault();
        }
        // A timeout whose time is missing also falls back to the default; a present Number is cut
        // to a long by longValue, e.g. a Double 2.7 gives 2.
        Number time = dto.getTime();
        if (time != null) {
            return new PromotionLocationTimeout(time.longValue());
        }
        return PromotionLocationTimeout.Companion.getDefault();
    }

    public static final GroupMoreConfig toDomain(GroupMoreConfigDto dto) {
        if (dto == null) {
            return GroupMoreConfig.Companion.getDefault();
        }
        return new GroupMoreConfig(
                dto.getEnable(),
                dto.getAnimationTime(),
                dto.getVersion()
        );
    }

    public static final MoreType toDomain(MoreTypeDto dto) {
        if (dto == null) {
            return null;
        }
        switch (dto) {
            case Carousel:
                return MoreType.Carousel;
            case Tab:
                return MoreType.Tab;

            default:
                // Reached only by a MoreTypeDto constant without a case above, which throws
                // instead of returning.
                throw new NoWhenBranchMatchedException();
        }
    }
}
