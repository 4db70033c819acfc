/*
 * Declares execute, which takes an o0_2 argument and yields a y0_2 of AppServiceType, plus a
 * getter for such a y0_2.
 */
package app.service.type;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import x40.o0_2;

import kotlin.coroutines.Continuation;

public interface ServiceTypeSource {
    Object execute(o0_2 coroutineScope, Continuation<? super StateFlow<? extends AppServiceType>> continuation);

    StateFlow<AppServiceType> getStatedInFlow();
}
