/*
 * Holds fourteen content colors for one theme, each kept in its own Compose state so that
 * composables reading a color track just that value. The constructor arguments seed the states
 * once, and the public getters read them. equals and hashCode compare the current colors rather
 * than object identity.
 */
package app.theme2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import java.util.Objects

@Stable
public class SemanticColors2(
  primary: Color, secondary: Color, tertiary: Color,
  disable: Color, onInverse: Color, accent: Color, negative: Color, warning: Color,
  positive: Color, onBrand: Color, onAccent: Color, onNegative: Color, onWarning: Color,
  onPositive: Color,
) {
  /**
   * Each color lives in a separate MutableState, so reading one inside composition subscribes the
   * reader to that state alone.
   */
  private var primaryState: MutableState<Color> = mutableStateOf(primary)
  private var secondaryState: MutableState<Color> = mutableStateOf(secondary)
  private var tertiaryState: MutableState<Color> = mutableStateOf(tertiary)
  private var onInverseState: MutableState<Color> = mutableStateOf(onInverse)
  private var disableState: MutableState<Color> = mutableStateOf(disable)
  private var accentState: MutableState<Color> = mutableStateOf(accent)
  private var negativeState: MutableState<Color> = mutableStateOf(negative)
  private var warningState: MutableState<Color> = mutableStateOf(warning)
  private var positiveState: MutableState<Color> = mutableStateOf(positive)
  private var onBrandState: MutableState<Color> = mutableStateOf(onBrand)
  private var onAccentState: MutableState<Color> = mutableStateOf(onAccent)
  private var onNegativeState: MutableState<Color> = mutableStateOf(onNegative)
  private var onWarningState: MutableState<Color> = mutableStateOf(onWarning)
  private var onPositiveState: MutableState<Color> = mutableStateOf(onPositive)

  /**
   * JvmName fixes the JVM name of each getter. onInverse and onBrand carry no such annotation and
   * keep their default names.
   */
  @get:JvmName("getPrimary_0d7_KjU") public val primary: Color get() = primaryState.value
  @get:JvmName("getSecondary_0d7_KjU") public val secondary: Color get() = secondaryState.value
  @get:JvmName("getTertiary_0d7_KjU") public val tertiary: Color get() = tertiaryState.value
  public val onInverse: Color get() = onInverseState.value
  @get:JvmName("getDisable_0d7_KjU") public val disable: Color get() = disableState.value
  @get:JvmName("getAccent_0d7_KjU") public val accent: Color get() = accentState.value
  @get:JvmName("getNegative_0d7_KjU") public val negative: Color get() = negativeState.value
  @get:JvmName("getWarning_0d7_KjU") public val warning: Color get() = warningState.value
  @get:JvmName("getPositive_0d7_KjU") public val positive: Color get() = positiveState.value
  public val onBrand: Color get() = onBrandState.value
  @get:JvmName("getOnAccent_0d7_KjU") public val onAccent: Color get() = onAccentState.value
  @get:JvmName("getOnNegative_0d7_KjU") public val onNegative: Color get() = onNegativeState.value
  @get:JvmName("getOnWarning_0d7_KjU") public val onWarning: Color get() = onWarningState.value
  @get:JvmName("getOnPositive_0d7_KjU") public val onPositive: Color get() = onPositiveState.value

  /**
   * Value equality over all fourteen colors, read at call time through the getters. The field
   * order here differs from hashCode, which does not change either result.
   */
  override fun equals(other: Any?): Boolean = (other != null&& other is SemanticColors2 &&
          primary == other.primary&&
              secondary == other.secondary&&
              tertiary == other.tertiary&&
              onInverse == other.onInverse&&
              disable == other.disable&&
              accent == other.accent&&
              negative == other.negative&&
              warning == other.warning&&
              positive == other.positive&&
              onAccent==other.onAccent &&
              onBrand==other.onBrand &&
              onNegative==other.onNegative &&
              onWarning==other.onWarning &&
              onPositive==other.onPositive

              )

  /**
   * Objects.hash runs over the same fourteen colors as equals, so equal instances give equal
   * hashes. On each call the colors are boxed into a varargs array.
   */
  override fun hashCode(): Int =
    Objects.hash(
      primary,
      secondary,
      tertiary,
      onInverse,
      disable,
      accent,
      negative,
      warning,
      positive,
      onBrand,
      onAccent,
      onNegative,
      onWarning,
      onPositive,


    )

  }
