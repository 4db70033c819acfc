/*
 * Supplies an InternetMonitor on demand: invoke looks one up in the scope obtained for the stored
 * component callbacks, passing along the qualifier and parameters given at construction.
 */
package taxi.tap30.passenger.feature.ride;

import android.content.ComponentCallbacks;

import common.app.framework.android.base.network.InternetMonitor;

import n.n0.c.a;
import n.n0.d.r0;
import n.n0.d.y_2;

public final class ViewModelResolver extends y_2 implements a {
    public final ComponentCallbacks $this_resolveModel;
    public final a $parameters;
    public final s.d.c.k.a $qualifier;

    public ViewModelResolver(ComponentCallbacks componentCallbacks, s.d.c.k.a qualifier, a parameters) {
        super(0);
        this.$this_resolveModel = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // RateActivity constructs this with a null qualifier and null parameters, so those nulls
        // are what get forwarded here.
        return s.d.a.b.a.a.getDefaultScope(this.$this_resolveModel).get(r0.getOrCreateKotlinClass(InternetMonitor.class), this.$qualifier, this.$parameters);
    }
}
