package taxi.tap30.core.usecase

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defines different status of users
 *
 */
@Keep
sealed class UserStatus : Serializable {

    /**
     * Only Idle counts as past init. The when has no else branch, so a new subclass will not
     * compile until it is placed on one side here.
     */
    fun isPastInit() = when (this) {
        Unavailable, Disconnected, UserStatus.Loading, is IdentifiedStatus.Configuring -> false
        is IdentifiedStatus.Idle -> true
    }

    /**
     * User whose id is known
     *
     */
    sealed class IdentifiedStatus : UserStatus() {

        /**
         * Only identified statuses carry an id. Loading, Unavailable and Disconnected are objects
         * with no user attached.
         */
        abstract val userId: Int

        /**
         * User is configuring a configuration locally
         * and is in edit mode
         *
         * @property userId id of the user
         */
        data class Configuring(
            override val userId: Int
        ) : IdentifiedStatus()

        /**
         * User is past initial configurations and is idle in the app
         *
         * @property userId id of the user
         */
        data class Idle(
            override val userId: Int
        ) : IdentifiedStatus()
    }

    /**
     * User is being loaded
     *
     */
    object Loading : UserStatus()

    /**
     * User id is not available
     *
     */
    object Unavailable : UserStatus()

    /**
     * User is disconnected
     *
     */
    object Disconnected : UserStatus()
}
