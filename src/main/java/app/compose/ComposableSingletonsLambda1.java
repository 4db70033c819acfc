/*
 * Singleton Compose function taking a Composer and changed flags. The generic invoke unboxes the
 * Integer, delegates to the typed overload and returns Unit.INSTANCE. The typed overload either
 * skips its group or runs an empty body.
 */
package app.compose;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Empty composable content; it only records trace events while tracing is on.
public final class ComposableSingletonsLambda1
  implements Function2
{
  public static final ComposableSingletonsLambda1 INSTANCE = new ComposableSingletonsLambda1();
  
  public Object invoke(Object paramObject1, Object paramObject2)
  {
    invoke((Composer)paramObject1, ((Number)paramObject2).intValue());
    return Unit.INSTANCE;
  }
  
  @Composable
  @ComposableTarget(applier="androidx.compose.ui.UiComposable")
  public final void invoke(Composer paramComposer, int paramInt)
  {
    // Skips only when the low two flag bits equal 2 and the composer allows skipping. For example,
    // flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and run the body.
    if (((paramInt & 0x3) == 2) && (paramComposer.getSkipping()))
    {
      paramComposer.skipToGroupEnd();
    }
    else
    {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(980773096, paramInt, -1, "app.bellaza.newpreview.ui.call.component.ComposableSingletons$PoiCallContentKt.lambda-1.<anonymous> (PoiCallContent.kt:27)");
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }
}
