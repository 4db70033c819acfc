/*
 * Produces the SafetyViewModel for a store owner when invoked. It passes its stored owner,
 * qualifier and parameters, plus SafetyViewModel's Kotlin class, to b_2.getViewModel. The bottom
 * sheet uses it as its lazy initializer, so it runs on the first view-model access.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import t.d.b.b.d.a.b_2;
import t.d.c.k.a;

import app.shared.passenger.ride.safety.viewmodel.SafetyViewModel;

public final class ViewModelInitializer extends Lambda implements Function0<ViewModel> {
    public final ViewModelStoreOwner owner;
    public final a qualifier;
    public final Function0 parameters;

    public ViewModelInitializer(ViewModelStoreOwner viewModelStoreOwner, a aVar, Function0 function0) {
        // The argument 0 is the Lambda arity: invoke takes no arguments. The qualifier and
        // parameters may be null, as the bottom sheet passes them.
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = aVar;
        this.parameters = function0;
    }

    @Override
    public final ViewModel invoke() {
        return b_2.getViewModel(this.owner, this.qualifier, Reflection.getOrCreateKotlinClass(SafetyViewModel.class), this.parameters);
    }
}
