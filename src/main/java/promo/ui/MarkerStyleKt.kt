@file:JvmName("MarkerStyleKt")

package promo.ui

/**
 * Whether the background is the solid style; a null style is not. Kotlin form of
 * MarkerStyleKt.java, whose static helper Kotlin callers cannot use as an extension.
 */
fun MarkerStyle?.isSolid(): Boolean = this == MarkerStyle.Solid
