/*
 * Adapts an int-taking callback to Kotlin's Function1, so a scroll listener can pass the centred
 * position to a DateAdapter through updateCenterPosition.
 */
package taxi.tap30.passenger.feature.carpool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.app.carpool.date.DateAdapter;

public final class DateCenterCallback extends Lambda implements Function1 {
    public final DateAdapter adapter;

    @Override
    public Object invoke(Object value) {
        // Unboxes the Number argument; a non-Number value throws ClassCastException.
        this.invoke(((Number)value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        this.adapter.updateCenterPosition(it);
    }

    public DateCenterCallback(DateAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
