/*
 * Zero-argument factory that resolves a ShareViewModel when invoked. It gives the captured owner,
 * qualifier and parameter supplier with the ShareViewModel class to b_2.getViewModel and returns
 * that value. The dialog wraps it in a synchronized lazy, so it runs on first access.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import t.d.b.b.d.a.b_2;

import app.core.passenger.feature.ride.ShareViewModel;

public final class ShareViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner $owner;
    public final Qualifier $qualifier;
    /**
     * May be null; the dialog constructs this with null qualifier and null parameters.
     */
    public final Function0 $parameters;

    public ShareViewModelInitializer(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$owner = viewModelStoreOwner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return b_2.getViewModel(this.$owner, this.$qualifier, Reflection.getOrCreateKotlinClass(ShareViewModel.class), this.$parameters);
    }
}
