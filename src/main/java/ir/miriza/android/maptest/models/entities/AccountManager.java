/*
 * Keeps the signed-in passenger's session flag, id, profile and credit in preferences under fixed
 * string keys, reached through one lazily created instance. Credit changes are stored and then
 * announced on the app event bus. Logout resets the session keys and clears preferences. It then
 * makes one more call with the app context and a passenger URI.
 */
package ir.miriza.android.maptest.models.entities;

import com.e.b.u;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.models.events.CreditUpdatedEvent;
import ir.miriza.android.maptest.util.AppEventBus;
import ir.miriza.android.maptest.util.PreferenceHelper;

public class AccountManager {

    private static AccountManager ourInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AccountManager getInstance() {
        if (ourInstance == null)
            ourInstance = new AccountManager();
        return ourInstance;
    }


    public boolean isLoggedIn() {
        // Returns false when the flag was never stored.
        return PreferenceHelper.get("user_logged_in", false);
    }

    public void logoutUser() {
        PreferenceHelper.put("user_logged_in", false);
        PreferenceHelper.put("user_token", "");
        PreferenceHelper.put("key_credit", 0L);
        PreferenceHelper.put("KEY_AGREED_TO_TERMS", false);
        PreferenceHelper.clear();
        u.a(Tap30App.getContext()).b("passenger://self");

    }

    public long getUserId() {
        // Returns 0 when no passenger id has been stored.
        return PreferenceHelper.get("passenger_id", 0L);
    }

    public void saveProfile(Profile newProfile) {
        // Stores each profile field under its own key. getProfile and setVerified read these same
        // key strings, so any rename must change all three methods together.
        PreferenceHelper.put("key_firstname", newProfile.firstName);
        PreferenceHelper.put("key_lastname", newProfile.lastName);
        PreferenceHelper.put("key_verified", newProfile.emailVerified);
        PreferenceHelper.put("key_email", newProfile.email);
        PreferenceHelper.put("key_number", newProfile.phoneNumber);
        PreferenceHelper.put("key_credit", newProfile.credit);
    }

    public Profile getProfile() {
        Profile profile = new Profile();
        profile.firstName = PreferenceHelper.get("key_firstname", "");
        profile.lastName = PreferenceHelper.get("key_lastname", "");
        profile.email = PreferenceHelper.get("key_email", "");
        profile.phoneNumber = PreferenceHelper.get("key_number", "");
        profile.credit = PreferenceHelper.get("key_credit", 0L);
        profile.emailVerified = PreferenceHelper.get("key_verified", false);

        return profile;
    }

    public Profile setVerified() {
        // Writes the verified flag first. It then rebuilds the profile from the stored values with
        // emailVerified set to true, which matches what getProfile would now return.
        PreferenceHelper.put("key_verified", true);
        Profile profile = new Profile();
        profile.firstName = PreferenceHelper.get("key_firstname", "");
        profile.lastName = PreferenceHelper.get("key_lastname", "");
        profile.email = PreferenceHelper.get("key_email", "");
        profile.phoneNumber = PreferenceHelper.get("key_number", "");
        profile.emailVerified = true;
        profile.credit = PreferenceHelper.get("key_credit", 0L);
        return profile;
    }

    public long getCredit() {
        // Reads the key that saveProfile and updateCredit write, and returns 0 when it is unset.
        return PreferenceHelper.get("key_credit", 0L);
    }

    public void updateCredit(long credit){
        // The value is stored before the event is posted, so a listener that calls getCredit gets
        // the new amount. The event itself carries no value.
        PreferenceHelper.put("key_credit", credit);
        AppEventBus.getInstance().post(new CreditUpdatedEvent());
    }
}
