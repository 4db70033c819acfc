package app.theme2

/**
 * Stateless receiver for the design-system icon extensions. Kotlin form of SizesStability.java, which
 * Kotlin callers cannot use as an object.
 */
object SizesStability
