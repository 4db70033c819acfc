package app.state3;

import t40.o0_2;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.CoreServiceInit;

import w40.y0_2;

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
    Object getStateFlow(o0_2 appScope, Continuation<? super y0_2<CoreServiceInit>> continuation);
}
