/*
 * Supplies the app service type as a StateFlow, either one already held or one produced by a
 * suspend call.
 */
package app.service;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface AppServiceProvider {
    StateFlow<AppServiceType> getStatedInFlow();

    /**
     * Suspend call that takes a CoroutineScope and resumes with a StateFlow of service types.
     */
    Object execute(CoroutineScope coroutineScope, Continuation<? super StateFlow<? extends AppServiceType>> continuation);
}
