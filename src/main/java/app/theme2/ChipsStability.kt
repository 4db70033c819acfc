package app.theme2

/**
 * Stateless receiver for the design-system icon extensions. Kotlin form of ChipsStability.java, which
 * Kotlin callers cannot use as an object.
 */
object ChipsStability
