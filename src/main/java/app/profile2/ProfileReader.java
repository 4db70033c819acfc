package app.profile2;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

/**
 * Read-only access to the stored [Profile]
 */
public interface ProfileReader {

    /**
     * Stream of the stored [Profile]
     */
    Flow<Profile> profileStream();
}
