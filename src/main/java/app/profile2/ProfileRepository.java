package app.profile2;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

/**
 * Read and write access to the stored [Profile]
 */
public interface ProfileRepository {

    /**
     * Stream of the stored [Profile]
     */
    Flow<Profile> profileStream();

    /**
     * Store a new [Profile]
     *
     * @param profile new [Profile]
     */
    void setProfile(Profile profile);

    /**
     * Called when the user logs out
     */
    void userLoggedOut();
}
