/*
 * Contract for adding the external wallet destinations to a navigation graph builder, with
 * callbacks for successful outcomes.
 */
package app.wallet.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Facade interface for external wallet navigation graph that supports callbacks.
 */
public interface ExternalWalletGraphWithCallbacks {
    /**
     * onTopUpSuccess takes no arguments, and onPayRideSuccess receives a Long and a String.
     */
    void externalWalletGraph(
            NavGraphBuilder builder,
            NavController navController,
            Function0<Unit> onTopUpSuccess,
            Function2<? super Long, ? super java.lang.String, Unit> onPayRideSuccess
    );
}
