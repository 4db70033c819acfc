/*
 * Contract for adding the wallet destinations to a navigation graph, given a controller, a back
 * callback and a wallet URL string.
 */
package app.wallet.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Facade interface for Wallet navigation graph.
 */
public interface WalletGraph {
    void walletGraph(
            NavGraphBuilder builder,
            NavController navController,
            Function0<Unit> onBack,
            String walletUrl
    );
}
