/*
 * Wraps a fragment and, when invoked, returns its arguments Bundle. It throws
 * IllegalStateException, naming the fragment, if the fragment has no arguments. It reads the
 * arguments lazily at call time, not when constructed.
 */
package taxi.tap30.passenger.feature.home.ridepreview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurgeDescriptionScreen$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public SurgeDescriptionScreen$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
