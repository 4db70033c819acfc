/*
 * Stores a dismiss callback, a nav controller, a visibility state, a context and three view
 * models. When invoked, it passes them unchanged, with the NavGraphBuilder it receives, to
 * TaraAnimatedNavHostContent.registerTaraDestinations and returns that call's result.
 */
package wallet.tara.graph;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tara.payment.TaraPaymentViewModel;
import tara.payment.TaraSettingsViewModel;
import tara.payment.TaraWalletRegistrationViewModel;

/** Registers the destinations on a {@link NavGraphBuilder} using the captured values. */
public final class NavGraphBuilderAction implements Function1 {
  public final Function0 $onDismiss;
  /**
   * Despite its name, this holds the payment view model and is passed sixth.
   */
  public final TaraPaymentViewModel $destinations;
  public final NavHostController $navController;
  /**
   * Holds the settings view model and is passed seventh.
   */
  public final TaraSettingsViewModel $graphConfig;
  public final Context $context;
  public final State $visibleState;
  /**
   * Holds the wallet registration view model and is passed fourth.
   */
  public final TaraWalletRegistrationViewModel $navigationArgs;

  /**
   * Parameters come in a different order from the field declarations; each is stored by its type.
   */
  public NavGraphBuilderAction(
      Function0 function0,
      NavHostController navHostController,
      State state,
      TaraWalletRegistrationViewModel taraWalletRegistrationViewModel,
      Context context,
      TaraPaymentViewModel taraPaymentViewModel,
      TaraSettingsViewModel taraSettingsViewModel) {
    this.$onDismiss = function0;
    this.$navController = navHostController;
    this.$visibleState = state;
    this.$navigationArgs = taraWalletRegistrationViewModel;
    this.$context = context;
    this.$destinations = taraPaymentViewModel;
    this.$graphConfig = taraSettingsViewModel;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    // The builder goes last, and p1 is cast to NavGraphBuilder, so invoking with any other type
    // throws ClassCastException.
    return TaraAnimatedNavHostContent.registerTaraDestinations(
        this.$onDismiss,
        this.$navController,
        this.$visibleState,
        this.$navigationArgs,
        this.$context,
        this.$destinations,
        this.$graphConfig,
        (NavGraphBuilder) p1);
  }
}
