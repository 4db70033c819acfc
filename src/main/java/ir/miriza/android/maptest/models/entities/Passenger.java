/*
 * Passenger record with ids, creation time, device token and referral code. The nested static
 * PassengerCredential holds the phone number, its own creation time, a user id and a confirmation
 * code.
 */
package ir.miriza.android.maptest.models.entities;

import java.util.Date;

public class Passenger {
    public long id;
    public long profileId;
    public PassengerCredential credentials;
    public Date createdAt;
    public int userPassCredentialId;
    public String deviceToken;
    public String referralCode;

    public static class PassengerCredential {
        public String phoneNumber;
        public Date createdAt;
        public int userId;
        public String confirmationCode;
    }


}
