/*
 * Gives the profile as a current value, as a flow of updates, and through a suspending remote
 * fetch.
 */
package account3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.domain.entity.Profile;

public interface ProfileSource {
    Object getRemoteProfileIfNeeded(Continuation<? super Unit> continuation);

    Profile invoke();

    Flow<Profile> profileFlow();
}
