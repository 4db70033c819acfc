/*
 * Maps each payment method to a composable caption and a PaymentRowState. Each of the three
 * singletons opens a replace group, starts a trace event only while tracing is on, computes its
 * value, ends the trace and then closes the group. The start and end calls must therefore stay
 * paired around every return. Captions come from string resources, and states are fixed
 * singletons.
 */
package nps.model;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.res.StringResources_androidKt;

import galrotix.payment.row.PaymentRowState;

import taxi.tap30.passenger.feature.ride.R;

@Stable
public abstract interface NpsPaymentMethodUiModel
{
  @Composable
  public abstract String getPaymentCaption(Composer paramComposer, int paramInt);
  
  @Composable
  public abstract PaymentRowState getPaymentState(Composer paramComposer, int paramInt);
  
  /**
   * Stateless singleton used through INSTANCE; its caption comes from R.string.paid_by_bnpl.
   */
  @StabilityInferred(parameters=1)
  public static final class Bnpl
    implements NpsPaymentMethodUiModel
  {
    public static final int $stable = 0;
    public static final Bnpl INSTANCE = new Bnpl();
    
    @Composable
    public String getPaymentCaption(Composer paramComposer, int paramInt)
    {
      // Each method has its own group key, so Compose can tell this call's slot from the others.
      // endReplaceGroup must run before returning, or the groups become unbalanced.
      paramComposer.startReplaceGroup(336442443);
      // Trace start and end are both guarded by isTraceInProgress, so no trace work happens when
      // tracing is off. The trace key repeats the group key.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(336442443, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.Bnpl.getPaymentCaption (NpsPaymentMethodUiModel.kt:36)");
      }
      // stringResource reads through the Composer, so the caption follows the current
      // configuration; the 0 is the changed-flags argument.
      String str = StringResources_androidKt.stringResource(R.string.paid_by_bnpl, paramComposer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return str;
    }
    
    @Composable
    public PaymentRowState getPaymentState(Composer paramComposer, int paramInt)
    {
      // Returns without reading any resource, so only the group and trace calls touch the
      // Composer.
      paramComposer.startReplaceGroup(-451990168);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-451990168, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.Bnpl.getPaymentState (NpsPaymentMethodUiModel.kt:31)");
      }
      // Bnpl reports Sufficient, the same as SollafenWallet; only Cash gets its own row state.
      PaymentRowState.Sufficient localSufficient = PaymentRowState.Sufficient.INSTANCE;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return localSufficient;
    }
  }
  
  /**
   * Singleton whose caption reads R.string.paid_in_cash and whose state is PaymentRowState.Cash.
   */
  @StabilityInferred(parameters=1)
  public static final class Cash
    implements NpsPaymentMethodUiModel
  {
    public static final int $stable = 0;
    public static final Cash INSTANCE = new Cash();
    
    @Composable
    public String getPaymentCaption(Composer paramComposer, int paramInt)
    {
      paramComposer.startReplaceGroup(903088758);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(903088758, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.Cash.getPaymentCaption (NpsPaymentMethodUiModel.kt:24)");
      }
      String str = StringResources_androidKt.stringResource(R.string.paid_in_cash, paramComposer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return str;
    }
    
    @Composable
    public PaymentRowState getPaymentState(Composer paramComposer, int paramInt)
    {
      paramComposer.startReplaceGroup(114656147);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(114656147, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.Cash.getPaymentState (NpsPaymentMethodUiModel.kt:19)");
      }
      PaymentRowState.Cash localCash = PaymentRowState.Cash.INSTANCE;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return localCash;
    }
  }
  
  /**
   * Singleton with the caption R.string.paid_by_sollafen_wallet; its row state matches Bnpl's.
   */
  @StabilityInferred(parameters=1)
  public static final class SollafenWallet
    implements NpsPaymentMethodUiModel
  {
    public static final int $stable = 0;
    public static final SollafenWallet INSTANCE = new SollafenWallet();
    
    @Composable
    public String getPaymentCaption(Composer paramComposer, int paramInt)
    {
      paramComposer.startReplaceGroup(-871195903);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-871195903, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.SollafenWallet.getPaymentCaption (NpsPaymentMethodUiModel.kt:48)");
      }
      String str = StringResources_androidKt.stringResource(R.string.paid_by_sollafen_wallet, paramComposer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return str;
    }
    
    @Composable
    public PaymentRowState getPaymentState(Composer paramComposer, int paramInt)
    {
      // Its group key 984160068 differs from the caption method's -871195903, which keeps the two
      // calls in separate replace groups.
      paramComposer.startReplaceGroup(984160068);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(984160068, paramInt, -1, "passenger.feature.nps.ui.main.models.ui.NpsPaymentMethodUiModel.SollafenWallet.getPaymentState (NpsPaymentMethodUiModel.kt:43)");
      }
      PaymentRowState.Sufficient localSufficient = PaymentRowState.Sufficient.INSTANCE;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      paramComposer.endReplaceGroup();
      return localSufficient;
    }
  }
}
