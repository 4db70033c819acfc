/*
 * Supplies a fragment's arguments Bundle on demand, so a lazy argument reader can fetch it only
 * when first read. It fails fast instead of handing back null.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_requireArgs;

    public FragmentArgumentsProvider(Fragment $receiver) {
        super(0);
        this.$this_requireArgs = $receiver;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_requireArgs.getArguments();
        // A fragment created without arguments has a null bundle, and the exception names that
        // fragment so the failing screen can be identified.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.$this_requireArgs + " has null arguments");
        }
        return arguments;
    }
}
