/*
 * Bundles the filled, outlined and spot icon styles into one data value.
 */
package app.theme2

import theme.Outlined

public data class Icon(
  val filled: Filled,
  val outlined: Outlined,
  val spot: SpotStyle,
)
