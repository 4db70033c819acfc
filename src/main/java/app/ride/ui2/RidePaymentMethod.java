/*
 * Lists the ways a ride can be paid as three classes, Bnpl, Cash and Wallet, behind one
 * Serializable interface. Each class answers three composable queries: a row state for the payment
 * row, a short title, and a longer caption; both labels are read from string resources. Every
 * query runs the same steps: open a replace group on the passed composer, start a trace event if
 * tracing is on, read the value, end the trace, then close the group and return. Equality goes by
 * class and each hash code is fixed, so a deserialized copy still equals its shared INSTANCE.
 */
package app.ride.ui2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.res.StringResources_androidKt;

import galrotix.payment.row.PaymentRowState;

import java.io.Serializable;

import taxi.tap30.passenger.feature.ridehistory.R;

/**
 * Stable lets Compose skip recomposition when the same value is passed again. Serializable lets it
 * go into saved state. Every implementation here is a stateless singleton, which keeps both
 * promises.
 */
@Stable
public interface RidePaymentMethod extends Serializable {

    /**
     * Longer caption saying how the ride was paid; getTitle gives only the short method name.
     */
    @Composable
    String getFullCaption(Composer composer, int i);

    /**
     * Selects the payment row style. Cash returns its own Cash state, while Bnpl and Wallet both
     * return Sufficient.
     */
    @Composable
    PaymentRowState getPaymentState(Composer composer, int i);

    /**
     * Short name of the method, read from a string resource during composition.
     */
    @Composable
    String getTitle(Composer composer, int i);

    /**
     * Bnpl, Cash and Wallet share one layout. They differ only in group keys, resources, row
     * state, toString and hash constant.
     */
    @StabilityInferred(parameters = 1)
    public static final class Bnpl implements RidePaymentMethod {
        public static final int $stable = 0;
        /**
         * Shared instance; another Bnpl made by the constructor or by deserialization still
         * compares equal to it.
         */
        public static final Bnpl INSTANCE = new Bnpl();

        /**
         * Equality is by type and hashCode is a fixed constant, so any two Bnpl values compare
         * equal and land in the same hash bucket.
         */
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Bnpl);
        }

        public int hashCode() {
            return -1899655730;
        }

        /**
         * Returns the bare type name, since the class has no fields to show.
         */
        public String toString() {
            return "Bnpl";
        }

        @Composable
        public PaymentRowState getPaymentState(Composer composer, int i) {
            // Start and end of the replace group must stay paired; an early return between them
            // would unbalance the composer.
            composer.startReplaceGroup(-626406194);
            // Tracing work is skipped unless a trace is being recorded, so the usual path costs
            // only this check.
            if (ComposerKt.isTraceInProgress()) {
                // The key passed to startReplaceGroup is reused as the trace id, and i is
                // forwarded unchanged.
                ComposerKt.traceEventStart(-626406194, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Bnpl.getPaymentState (TorvoVelMethodUiModel.kt:42)");
            }
            // Bnpl is always reported as Sufficient; no balance or limit is checked here.
            PaymentRowState.Sufficient sufficient = PaymentRowState.Sufficient.INSTANCE;
            // Closes the trace event opened above, under the same check, so no end event is sent
            // when no trace runs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Returns the shared Sufficient instance, the same object Wallet returns.
            return sufficient;
        }

        @Composable
        public String getFullCaption(Composer composer, int i) {
            // Each method opens its group with its own key, so the composer tracks these calls as
            // separate groups.
            composer.startReplaceGroup(-853602286);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-853602286, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Bnpl.getFullCaption (TorvoVelMethodUiModel.kt:47)");
            }
            // Resolved during composition, so the caption follows the current locale.
            String stringResource = StringResources_androidKt.stringResource(R.string.paid_by_bnpl, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }

        @Composable
        public String getTitle(Composer composer, int i) {
            // Same group, trace and resource steps as getFullCaption, but with the short-name
            // resource.
            composer.startReplaceGroup(-308781741);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-308781741, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Bnpl.getTitle (TorvoVelMethodUiModel.kt:52)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.payment_method_bnpl, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The group is closed before the return, as in every method here.
            composer.endReplaceGroup();
            return stringResource;
        }
    }

    /**
     * Cash follows the Bnpl layout except for its row state, strings and constants.
     */
    @StabilityInferred(parameters = 1)
    public static final class Cash implements RidePaymentMethod {
        public static final int $stable = 0;
        /**
         * Shared instance; equality is by type, as in Bnpl.
         */
        public static final Cash INSTANCE = new Cash();

        public boolean equals(Object obj) {
            // True for the same object or any Cash instance, so deserialized copies compare equal.
            return this == obj || (obj instanceof Cash);
        }

        public int hashCode() {
            // Fixed constant for the class, so every Cash hashes the same, which matches
            // type-based equals.
            return -1899638343;
        }

        public String toString() {
            return "Cash";
        }

        @Composable
        public PaymentRowState getPaymentState(Composer composer, int i) {
            // Opens this method's own replace group; the key differs from every other group key in
            // this file.
            composer.startReplaceGroup(1964059907);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1964059907, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Cash.getPaymentState (TorvoVelMethodUiModel.kt:25)");
            }
            // Cash is the only method here that does not map to Sufficient.
            PaymentRowState.Cash cash = PaymentRowState.Cash.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Ending the group before the return keeps the composer's groups balanced. A return
            // inside the trace block would skip this step.
            composer.endReplaceGroup();
            return cash;
        }

        @Composable
        public String getFullCaption(Composer composer, int i) {
            composer.startReplaceGroup(1736863815);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1736863815, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Cash.getFullCaption (TorvoVelMethodUiModel.kt:30)");
            }
            // paid_in_cash is the long caption; getTitle reads payment_method_cash instead.
            String stringResource = StringResources_androidKt.stringResource(R.string.paid_in_cash, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }

        @Composable
        public String getTitle(Composer composer, int i) {
            composer.startReplaceGroup(-2013282936);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2013282936, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.Cash.getTitle (TorvoVelMethodUiModel.kt:35)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.payment_method_cash, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }
    }

    /**
     * Wallet is the only implementation here whose toString differs from its class name.
     */
    @StabilityInferred(parameters = 1)
    public static final class Wallet implements RidePaymentMethod {
        public static final int $stable = 0;
        /**
         * Shared instance; type-based equals makes any other Wallet equal to it.
         */
        public static final Wallet INSTANCE = new Wallet();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Wallet);
        }

        public int hashCode() {
            return 175343948;
        }

        /**
         * toString differs from the class name; match on the class, not this text.
         */
        public String toString() {
            return "SollafenWallet";
        }

        @Composable
        public PaymentRowState getPaymentState(Composer composer, int i) {
            // Same group and trace steps as the Bnpl and Cash state getters, so a change to this
            // pattern has to be made in all three.
            composer.startReplaceGroup(916157042);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(916157042, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.SollafenWallet.getPaymentState (TorvoVelMethodUiModel.kt:59)");
            }
            // Wallet is reported as Sufficient without reading any balance, so a low balance will
            // not change the row style.
            PaymentRowState.Sufficient sufficient = PaymentRowState.Sufficient.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return sufficient;
        }

        @Composable
        public String getFullCaption(Composer composer, int i) {
            composer.startReplaceGroup(219462318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(219462318, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.SollafenWallet.getFullCaption (TorvoVelMethodUiModel.kt:64)");
            }
            // Resolved like the other captions, so it must be called while composing, with the
            // live composer passed in.
            String stringResource = StringResources_androidKt.stringResource(R.string.paid_by_sollafen_wallet, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }

        @Composable
        public String getTitle(Composer composer, int i) {
            composer.startReplaceGroup(1025978957);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1025978957, i, -1, "taxi.tap30.passenger.feature.ridehistory.ui.ridedetails.models.TorvoVelMethodUiModel.SollafenWallet.getTitle (TorvoVelMethodUiModel.kt:69)");
            }
            // The title and caption use separate resources, so renaming one label leaves the other
            // unchanged.
            String stringResource = StringResources_androidKt.stringResource(R.string.payment_method_sollafen_wallet, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }
    }
}
