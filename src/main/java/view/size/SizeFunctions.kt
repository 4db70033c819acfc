package view.size

import androidx.annotation.Px
import view.size.DimensionKt.Dimension

/** Create a [Size] with the [width] in pixels and the given [height]. */
public fun Size(@Px width: Int, height: Dimension): Size = Size(Dimension(width), height)

/** Create a [Size] with the given [width] and the [height] in pixels. */
public fun Size(width: Dimension, @Px height: Int): Size = Size(width, Dimension(height))

/** Create a new [Size] with the [width] and [height] specified in pixels. */
public fun Size(@Px width: Int, @Px height: Int): Size = Size(Dimension(width), Dimension(height))

/** Same as [Size.ORIGINAL]. */
@Deprecated("Migrate to 'coil.size.Size.ORIGINAL'.", replaceWith = ReplaceWith("Size.ORIGINAL", "coil.size.Size"))
val originalSize: Size get() = Size.ORIGINAL

/** Return true if this [Size] equals [Size.ORIGINAL]. */
inline val Size.isOriginal: Boolean get() = this == Size.ORIGINAL
