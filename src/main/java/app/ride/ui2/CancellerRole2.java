/*
 * Models who cancelled as three singleton cases, each turned into a localized label inside
 * Compose. Every description call opens a replace group under a fixed integer key, records trace
 * events only while a trace is active, resolves a string resource through the composer, then
 * closes the group before returning. equals accepts any instance of the same case and hashCode is
 * a per-case constant, so each case compares equal to its INSTANCE.
 */
package app.ride.ui2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.res.StringResources_androidKt;

import taxi.tap30.passenger.feature.ridehistory.R;

public interface CancellerRole2 {

    /**
     * Must be called during composition; the int argument is forwarded unchanged to
     * traceEventStart.
     */
    @Composable
    String description(Composer composer, int i);

    @StabilityInferred(parameters = 1)
    public static final class Driver2 implements CancellerRole2 {
        public static final int $stable = 0;
        /**
         * Shared instance; equals also accepts any other Driver2 object.
         */
        public static final Driver2 INSTANCE = new Driver2();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Driver2);
        }

        public int hashCode() {
            // Constant hash stays consistent with equals, since every Driver2 instance is equal to
            // every other.
            return 584006580;
        }

        public String toString() {
            return "Driver";
        }

        @Composable
        public String description(Composer composer, int i) {
            // The key identifies this call site; the matching endReplaceGroup below runs on every
            // path, keeping start and end balanced.
            composer.startReplaceGroup(-1242560463);
            // Trace events are emitted only when a trace is in progress, so the normal path skips
            // them.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1242560463, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.CancellerRoleUiModel.Driver.description (CancellerRoleUiModel.kt:14)");
            }
            // Looked up through the composer, so the label comes from the current resources rather
            // than a fixed string.
            String stringResource = StringResources_androidKt.stringResource(R.string.cancelled_by_driver, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the group opened above; leaving it out would unbalance the composer's group
            // stack.
            composer.endReplaceGroup();
            return stringResource;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Passenger implements CancellerRole2 {
        public static final int $stable = 0;
        /**
         * Shared instance; equals also accepts any other Passenger object.
         */
        public static final Passenger INSTANCE = new Passenger();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Passenger);
        }

        public int hashCode() {
            // Constant hash, consistent with type-based equality.
            return -350915186;
        }

        public String toString() {
            return "Passenger";
        }

        @Composable
        public String description(Composer composer, int i) {
            // Distinct key for this call site, closed by endReplaceGroup before returning.
            composer.startReplaceGroup(-424501945);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-424501945, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.CancellerRoleUiModel.Passenger.description (CancellerRoleUiModel.kt:21)");
            }
            // Same lookup pattern as Driver2, using the passenger cancellation string.
            String stringResource = StringResources_androidKt.stringResource(R.string.cancelled_by_passenger, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Company implements CancellerRole2 {
        public static final int $stable = 0;
        /**
         * Shared instance; equals also accepts any other Company object.
         */
        public static final Company INSTANCE = new Company();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Company);
        }

        public int hashCode() {
            // Constant hash, consistent with type-based equality.
            return -243979219;
        }

        public String toString() {
            return "Sollafen";
        }

        @Composable
        public String description(Composer composer, int i) {
            // Distinct key for this call site, closed by endReplaceGroup before returning.
            composer.startReplaceGroup(1723939656);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1723939656, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.CancellerRoleUiModel.Sollafen.description (CancellerRoleUiModel.kt:28)");
            }
            // Same lookup pattern as the other cases, with this case's cancellation string.
            String stringResource = StringResources_androidKt.stringResource(R.string.cancelled_by_sollafen, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }
    }
}
