/*
 * Holds a phone number, device tokens and profile fields, with device type and role fixed to
 * constant strings.
 */
package ir.miriza.android.maptest.models.http;

public class RegisterMobileParam {
    public final String deviceType = "ANDROID";
    public final String role = "PASSENGER";
    public String phoneNumber;
    public String deviceToken;
    public String fcmDeviceToken;
    /**
     * Placeholder values that the three-argument constructor keeps; the nine-argument constructor
     * overwrites them, even with null.
     */
    public String firstName = "dummyName";
    public String lastName = "dummyLast";
    public String email = "email";
    public String referralCode;
    public String deviceId;
    public String appVersion;

    /**
     * Leaves referralCode, deviceId and appVersion null.
     */
    public RegisterMobileParam(String mobile, String newToken, String fcmDeviceToken) {
        this.phoneNumber = mobile;
        this.deviceToken = newToken;
        this.fcmDeviceToken = fcmDeviceToken;
    }

    /**
     * The argument order differs from the field order: fcmDeviceToken is the eighth argument,
     * after deviceId.
     */
    public RegisterMobileParam(String mobile, String deviceToken, String firstName, String lastName, String email,
                               String referralCode, String deviceId, String fcmDeviceToken, String appVersion) {
        this.phoneNumber = mobile;
        this.deviceToken = deviceToken;
        this.fcmDeviceToken = fcmDeviceToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.referralCode = referralCode;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
    }


}
