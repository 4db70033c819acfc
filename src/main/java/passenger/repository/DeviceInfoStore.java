/*
 * Device identity store: messaging token, ad id, current and saved DeviceInfo, and a flag marking
 * when the token must be re-sent.
 */
package passenger.repository;

import taxi.tap30.passenger.domain.entity.DeviceInfo;

public interface DeviceInfoStore {
    String getCloudMessagingToken();

    DeviceInfo getDeviceInfo();

    String getGoogleAdId();

    DeviceInfo getSavedDeviceInfo();

    boolean isUpdateFCMTokenNeeded();

    void setCloudMessagingToken(String token);

    void setFCMUpdateNeeded(boolean needed);

    void setSavedDeviceInfo(DeviceInfo deviceInfo);
}
