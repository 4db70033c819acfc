package app.navigation.routes4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.DeviceInfo;
import taxi.tap30.passenger.domain.entity.Profile;
import taxi.tap30.passenger.domain.entity.User;

/**
 * User repository for managing user data and authentication state.
 */
public interface UserRepository {
    
    /**
     * Checks if a user is currently logged in.
     * @return true if user is logged in, false otherwise
     */
    boolean isUserLoggedIn();
    
    /**
     * Gets the user's phone number.
     */
    String phoneNumber_c4wU2rI();
    
    /**
     * Observes user events.
     */
    wv.b0_2<Boolean> userEvents();
    
    /**
     * Loads the saved user.
     */
    User loadSavedUser();
    
    /**
     * Loads the saved profile.
     */
    Profile loadSavedProfile();
    
    /**
     * Gets the profile flow.
     */
    w40.i<Profile> profileFlow();
    
    /**
     * Gets remote or cached profile.
     */
    Object getRemoteOrCachedProfile(Continuation<? super Unit> continuation);
    
    /**
     * Gets synced user.
     */
    Object getSyncedUser(Continuation<? super User> continuation);
    
    /**
     * Saves the user.
     * @param user User to save
     */
    Object saveUser(User user, Continuation<? super Boolean> continuation);
    
    /**
     * Saves the profile.
     * @param profile Profile to save
     */
    boolean saveProfile(Profile profile);
    
    /**
     * Logs out the current user.
     * @param fcmToken FCM token
     * @param deviceId Device ID
     */
    Object logOut(String fcmToken, String deviceId, Continuation<? super Unit> continuation);
    
    /**
     * Sends FCM device token for push notifications.
     * @param token FCM token
     */
    Object sendFCMDeviceToken(String token, Continuation<? super Unit> continuation);
    
    /**
     * Saves device information.
     * @param deviceInfo Device information to save
     */
    Object saveDeviceInfo(DeviceInfo deviceInfo, Continuation<? super Unit> continuation);
    
    /**
     * Resends email verification.
     * @param email Email address to verify
     */
    Object resendEmailVerification(String email, Continuation<? super Unit> continuation);
}
