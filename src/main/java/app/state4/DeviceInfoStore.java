/*
 * Stores device details: current and saved device info, the cloud messaging token with a flag
 * marking that it needs updating, and a nullable ad id.
 */
package app.state4;

import androidx.annotation.Nullable;
import taxi.tap30.passenger.domain.entity.DeviceInfo;

public interface DeviceInfoStore {
    DeviceInfo getDeviceInfo();

    void setCloudMessagingToken(final String cloudMessagingToken);

    String getCloudMessagingToken();

    DeviceInfo getSavedDeviceInfo();

    void setSavedDeviceInfo(final DeviceInfo deviceInfo);

    void setFCMUpdateNeeded(boolean shouldUpdate);

    boolean isUpdateFCMTokenNeeded();

    @Nullable
    String getGoogleAdId();
}
