/*
 * Read-only data for one service card, covering display text, image and badge, status, service
 * identity, a call-to-action link, and rotation and core-service flags.
 */
package app.superservice;

import app.badge.Badge;
import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.feature.superapp.domain.model.Status;

public interface SuperServiceCard {
    Badge getBadge();

    String getCallToActionLink();

    String getDescription();

    String getImage();

    boolean getRotationEnabled();

    String getServiceKey();

    AppServiceType getServiceType();

    Status getStatus();

    String getTitle();

    boolean isCoreService();
}
