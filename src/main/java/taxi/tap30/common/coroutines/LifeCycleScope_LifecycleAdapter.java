/*
 * Forwards an owner's lifecycle events to a LifecycleCoroutineScope2: ON_RESUME calls
 * scope.onCreate and ON_PAUSE calls scope.onDestroy, while other events and onAny passes do
 * nothing. With a MethodCallsLogger present, each call runs only when the logger's approveCall
 * returns true; without one, calls always run.
 */
package taxi.tap30.common.coroutines;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import app.dispatch.LifecycleCoroutineScope2;

public class LifeCycleScope_LifecycleAdapter implements GeneratedAdapter {

    public final LifecycleCoroutineScope2 scope;

    public LifeCycleScope_LifecycleAdapter(LifecycleCoroutineScope2 scope) {
        this.scope = scope;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean z;
        boolean z2;
        if (logger != null) {
            z = true;
        } else {
            z = false;
        }
        // Neither scope method is bound to ON_ANY, so the onAny pass exits at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (z) {
                z2 = logger.approveCall("onCreate", 1);
            } else {
                z2 = true;
            }
            if (!z2) {
                return;
            }
            scope.onCreate();
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Here z2 means skip, the inverse of the ON_RESUME branch: it is true only when a
            // logger refuses the call.
            if (z) {
                z2 = !logger.approveCall("onDestroy", 1);
            } else {
                z2 = false;
            }
            if (z2) {
                return;
            }
            scope.onDestroy();
        }
    }
}
