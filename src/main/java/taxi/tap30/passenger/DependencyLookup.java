/*
 * Supplies the InternetMonitor behind ControllerActivity's lazy field. Each invoke asks the scope
 * that getDefaultScope returns for the stored callbacks for an InternetMonitor, passing the stored
 * qualifier and parameter supplier, both of which ControllerActivity leaves null.
 */
package taxi.tap30.passenger;

import android.content.ComponentCallbacks;

import app.main.common.android.network.monitor.InternetMonitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class DependencyLookup extends Lambda implements Function0 {

	public final ComponentCallbacks callbacks;
	public final Function0 parameters;
	public final Qualifier qualifier;

	@Override
	public final Object invoke() {
		return s.d.a.b.a.a.getDefaultScope(callbacks).get(Reflection.getOrCreateKotlinClass(InternetMonitor.class),
				qualifier, parameters);
	}

	public DependencyLookup(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		// Arity zero, matching Function0's argument-free invoke.
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
}
