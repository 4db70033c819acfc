/*
 * Groups the four headline text styles, from large down to xSmall, in one value.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

public data class Headline(
  public val large: TextStyle,
  public val medium: TextStyle,
  public val small: TextStyle,
  public val xSmall: TextStyle,
)
