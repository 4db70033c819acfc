/*
 * Declares one hook that adds the Bnpl destinations to a NavGraphBuilder, given the NavController
 * and an onRideNow callback.
 */
package app.bnpl.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface BnplGraphBuilder {
  public abstract void bnplGraph(final NavGraphBuilder $this$bnplGraph,
                                 final NavController navController,
                                 final Function0<Unit> onRideNow);
}
