/*
 * Login request values with a fixed device type of ANDROID and a fixed role of PASSENGER. It also
 * carries the phone number, two tokens, the app version and a device id.
 */
package ir.miriza.android.maptest.models.entities;

import android.text.TextUtils;

public class LoginParam {
    public final String deviceType;
    public final String phoneNumber;
    public final String deviceToken;
    public final String role;
    public final String appVersion;
    // Firebase cloud messaging device token
    public final String fcmDeviceToken;
    public String deviceId;

    public LoginParam(String phoneNumber, String deviceToken, String fcmDeviceToken, String appVersion, String deviceId) {
        deviceType = "ANDROID";
        role = "PASSENGER";
        this.phoneNumber = phoneNumber;
        // A null or empty token is replaced by the placeholder NoDeviceTokenYet, so neither token
        // field is ever null or empty. For example, an empty FCM token is stored as
        // NoDeviceTokenYet.
        this.deviceToken = TextUtils.isEmpty(deviceToken) ? "NoDeviceTokenYet" : deviceToken;
        this.fcmDeviceToken = TextUtils.isEmpty(fcmDeviceToken) ? "NoDeviceTokenYet" : fcmDeviceToken;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
    }
}
