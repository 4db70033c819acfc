/*
 * Serializable driver record holding identity, device, rating, profile and location, plus extra
 * car details.
 */
package ir.miriza.android.maptest.models.entities;

import java.io.Serializable;

public class Driver implements Serializable {

    public long id;
    public String phoneNumber;
    public long userPassCredentialId;
    public long profileId;
    public Rating rating;

    public String deviceType;
    public String deviceToken;
    public Profile profile;
    public TapLatLng location;
    public String distance;
    public DriverAdditionalInfo driverAdditionalInfo;

    public String getFullName() {
        if (profile != null) {
            return profile.getFullName();
        } else {
            // Falls back to the literal "No Name" when no profile is attached. Otherwise the name
            // comes from Profile.getFullName.
            return "No Name";
        }
    }
}
