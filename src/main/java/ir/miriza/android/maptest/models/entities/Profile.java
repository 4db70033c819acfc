/*
 * Holds a user's profile data; getProfileAsParam builds a partial profile from form values plus
 * the stored passenger id, and getFullName joins the two name parts.
 */
package ir.miriza.android.maptest.models.entities;

import ir.miriza.android.maptest.util.PreferenceHelper;

import java.io.Serializable;

public class Profile implements Serializable {

    /**
     * Stays 1 for a profile made with new; getProfileAsParam overwrites it.
     */
    public long userId = 1;
    public String firstName;
    public String lastName;
    public String email;
    public String gender;
    public long credit;
    public long id;
    public String phoneNumber;
    public boolean emailVerified;

    public String getFullName() {
        // A null part prints as the word null, so firstName "A" with lastName null gives "A null".
        return firstName + " " + lastName;
    }

    public static Profile getProfileAsParam(String firstName, String lastName, String phoneNumber, String email) {
        Profile profile = new Profile();
        profile.firstName = firstName;
        profile.lastName = lastName;
        profile.email = email;
        profile.phoneNumber = phoneNumber;
        // Reads the id saved under passenger_id; when none is stored, userId becomes -1 rather
        // than the field default of 1.
        profile.userId = PreferenceHelper.getLong("passenger_id", -1L);
        return profile;
    }


    @Override
    public String toString() {
        return "Profile{" +
                "userId=" + userId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", gender='" + gender + '\'' +
                ", credit=" + credit +
                ", id=" + id +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", emailVerified=" + emailVerified +
                '}';
    }
}
