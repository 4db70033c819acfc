package app.state3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

/**
 * Destination of the SuperApp that renders its content and registers its routes.
 */
@Immutable
public interface SuperAppDestination {
    /**
     * The content that will be rendered when this destination is active.
     */
    @Composable
    void Content(NavController navController,Composer composer,int $changed);

    /**
     * Registers this destination into the navigation graph.
     *
     * @param navGraphBuilder The NavGraphBuilder for constructing the navigation graph.
     * @param navController The NavController for navigation actions.
     */
    void registerDestinations(NavGraphBuilder navGraphBuilder,NavController navController);
}
