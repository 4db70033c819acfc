/*
 * Contract for adding the external wallet destinations to a navigation graph builder.
 */
package app.wallet.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

public interface ExternalWalletGraph {
    void externalWalletGraph(NavGraphBuilder builder,NavController navController);
}
