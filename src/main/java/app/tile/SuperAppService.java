/*
 * Read-only description of a super-app service tile: keys, texts, link, type, status, badge, image
 * and preview style, plus core and rotation flags. @Immutable on the interface and its enum tells
 * Compose that values do not change once built.
 */
package app.tile;

import androidx.compose.runtime.Immutable;

import app.badge.Badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import taxi.tap30.passenger.domain.entity.AppServiceType;

@Immutable
public interface SuperAppService {
    String getServiceKey();

    String getTitle();

    String getDescription();

    String getCallToActionLink();

    AppServiceType getServiceType();

    SuperAppService.ServiceStatus getStatus();

    Badge getBadge();

    String getImage();

    ImagePreviewType getImagePreviewType();

    boolean isCoreService();

    boolean getRotationEnabled();

    @Immutable
    public static enum ServiceStatus {
        Active,
        Inactive,
        Promoted;

        /**
         * Built once from values(), so getEntries lists Active, Inactive and Promoted in that
         * order.
         */
        private static final EnumEntries<SuperAppService.ServiceStatus> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<SuperAppService.ServiceStatus> getEntries() {
            return entries;
        }
    }
}
