/*
 * Declares execute, which takes an o0_2 argument and yields a y0_2 of AppServiceType, plus a
 * getter for such a y0_2.
 */
package app.service.type;

import a50.y0_2;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import x40.o0_2;

import r30.f;

public interface ServiceTypeSource {
    Object execute(o0_2 coroutineScope, f<? super y0_2<? extends AppServiceType>> continuation);

    y0_2<AppServiceType> getStatedInFlow();
}
