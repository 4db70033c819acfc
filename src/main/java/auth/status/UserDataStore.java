package auth.status;

import kotlinx.coroutines.flow.Flow;
import taxi.tap30.core.usecase.UserStatus;

/**
 * Holds the auth status of the current user.
 */
public interface UserDataStore {
    /**
     * The latest status, or null before any status was set.
     */
    UserStatus getCurrentUserStatus();

    /**
     * Emits every status change once a first status was set.
     */
    Flow<UserStatus> getUserAuthStatusStream();

    void updateUserStatus(UserStatus userStatus);
}
