/*
 * Holds two device token strings, both set by the constructor and left mutable.
 */
package ir.miriza.android.maptest.models.http;

public class GcmRegistrationParam {
    public String deviceToken;
    public String fcmDeviceToken;

    public GcmRegistrationParam(String deviceToken, String fcmDeviceToken) {
        this.deviceToken = deviceToken;
        this.fcmDeviceToken = fcmDeviceToken;
    }
}
