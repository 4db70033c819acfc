/*
 * Creates one shared composable lambda when the class loads and exposes it through both a static
 * field and an instance getter. Its key 980773096 matches the trace key used in
 * ComposableSingletonsLambda1.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableSingletons
{
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();
  /**
   * The false argument marks the lambda as untracked, and the double cast adapts the result to the
   * typed Function2.
   */
  public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>)(Function2)ComposableLambdaKt.composableLambdaInstance(980773096, false, ComposableSingletonsLambda1.INSTANCE);
  
  public final Function2<Composer, Integer, Unit> getLambda_1$presentation_release()
  {
    return lambda_1;
  }
}
