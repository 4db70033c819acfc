/*
 * Pairs a light and a dark high-priority spot variant in one data value.
 */
package app.theme2

public data class HighPrioritySpot (
  public val light: LightHighPrioritySpot,
  public val dark: DarkHighPrioritySpot
)
