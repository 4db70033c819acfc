/*
 * Holds two color integers, one for the origin and one for the destination.
 */
package lifecycle

data class PreviewColors(val originColor: Int, val destinationColor: Int)
