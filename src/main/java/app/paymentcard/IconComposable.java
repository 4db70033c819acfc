/*
 * Captures the arguments for a payment card call so Compose can invoke it later as a two-argument
 * function. The constructor stores each argument in the field at the same position, including the
 * $changed and $default flag integers. invoke forwards these fields to
 * PaymentCardKt.invokePaymentCard in that order. It then adds the Composer and the Integer it
 * receives, casting both, so other argument types throw ClassCastException.
 */
package app.paymentcard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
  public IconComposable(ImageVector imageVector, String contentDescription, String testTag,
      CardBalance balance, CardBackground background, Function0 onButtonClicked,
      Modifier modifier, CardButton cardButton, int $changed, int $default) {
    this.imageVector = imageVector;
    this.contentDescription = contentDescription;
    this.testTag = testTag;
    this.alignment = balance;
    this.textAlignment = background;
    this.onClick = onButtonClicked;
    this.modifier = modifier;
    this.border = cardButton;
    this.changed = $changed;
    this.defaultFlags = $default;
  }

  public final ImageVector imageVector;
  public final String contentDescription;
  public final String testTag;
  public final CardBalance alignment;
  public final CardBackground textAlignment;
  public final Function0 onClick;
  public final Modifier modifier;
  public final CardButton border;
  public final int changed;
  public final int defaultFlags;
  @Override
  public final Object invoke(Object value1, Object value2) {
    return PaymentCardKt.invokePaymentCard(imageVector, contentDescription, testTag, alignment, textAlignment, onClick, modifier, border, changed, defaultFlags, (Composer)value1, (Integer)value2);
  }
}
