/*
 * Declares one hook that registers a Bnpl graph on a NavGraphBuilder using the given
 * NavController.
 */
package app.bnpl.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

public interface BnplGraphRegistrar {
  public abstract void bnplRegisterGraph(final NavGraphBuilder $this$bnplRegisterGraph,
                                         final NavController navController);
}
