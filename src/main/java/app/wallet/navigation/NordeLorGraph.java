package app.wallet.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

public interface NordeLorGraph {
    /**
     * Variant without callbacks: the caller supplies only the builder and the controller.
     */
    void nordeLorGraph(NavGraphBuilder builder,NavController navController);
}
