package app.theme2

/**
 * Groups the filled, outlined and spot styles, compared by value.
 */
public data class Icon(
  val filled: FilledIcons,
  val outlined: OutlinedIcons,
  val spot: SpotStyle,
)
