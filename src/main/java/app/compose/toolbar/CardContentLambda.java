/*
 * Holds a full set of button arguments so a later composition call can draw the button. Compose
 * calls it as a two-argument function with the Composer and an Integer. The constructor copies
 * each argument into the field declared at the same position. invoke passes those fields on in
 * that order, followed by the two call arguments. The field names do not always match the
 * constructor parameter they are filled from, so follow positions, not names, when changing either
 * list.
 */
package app.compose.toolbar;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
  /**
   * Argument k of this constructor becomes argument k of ButtonsKt.primaryButtonForward. Adding,
   * removing or reordering a parameter means changing the field list and the call in invoke in
   * exactly the same way.
   */
  public CardContentLambda(Modifier modifier, boolean enabled, boolean checked,
      PaddingValues contentPadding, Function0 onClick, boolean clickable, boolean enabled2,
      long containerColor, long contentColor, long disabledContainerColor,
      long disabledContentColor, float borderWidth, float disabledBorderColor, Shape shape,
      Function2 content, int maxLines, int minWidth,
      int minHeight) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.checked = checked;
    this.contentPadding = contentPadding;
    this.onClick = onClick;
    this.elevated = clickable;
    this.clickable = enabled2;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.borderColor = disabledContainerColor;
    this.disabledContentColor = disabledContentColor;
    this.borderWidth = borderWidth;
    this.elevation = disabledBorderColor;
    this.shape = shape;
    this.content = content;
    this.minWidth = maxLines;
    this.minHeight = minWidth;
    this.maxLines = minHeight;
  }

  public final Modifier modifier;
  public final boolean enabled;
  public final boolean checked;
  public final PaddingValues contentPadding;
  public final Function0 onClick;
  public final boolean elevated;
  public final boolean clickable;
  public final long containerColor;
  public final long contentColor;
  public final long borderColor;
  public final long disabledContentColor;
  public final float borderWidth;
  public final float elevation;
  public final Shape shape;
  public final Function2 content;
  public final int minWidth;
  public final int minHeight;
  public final int maxLines;
  @Override
  public final Object invoke(Object value1, Object value2) {
    // value1 is cast to Composer and value2 to Integer, so any other argument types throw
    // ClassCastException before the button function runs.
    return ButtonsKt.primaryButtonForward(modifier, enabled, checked, contentPadding, onClick, elevated, clickable, containerColor, contentColor, borderColor, disabledContentColor, borderWidth, elevation, shape, content, minWidth, minHeight, maxLines, (Composer)value1, (Integer)value2);
  }
}
