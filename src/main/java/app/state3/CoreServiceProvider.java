package app.state3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.CoreServiceInit;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Provider for core service initialization and state.
 */
public interface CoreServiceProvider {
    /**
     * Returns the current CoreServiceInit.
     */
    CoreServiceInit invoke();
    
    /**
     * Returns the selected service type and its CoreServiceInit.
     */
    Pair<AppServiceType, CoreServiceInit> getCoreWithType();

    /**
     * Returns a flow of CoreServiceInit updates.
     * 
     * @param appScope The scope the flow is collected in
     */
    Object getStateFlow(CoroutineScope appScope, Continuation<? super StateFlow<CoreServiceInit>> continuation);
}
