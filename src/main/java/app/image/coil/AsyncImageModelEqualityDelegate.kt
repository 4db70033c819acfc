/*
 * Defines pluggable equality and hashing for image model values. Default compares only a fixed set
 * of eight properties when both values are ve.i and uses ordinary equality for anything else,
 * while AllProperties always uses ordinary equals and hashCode. Both keep hashCode consistent with
 * their own equals.
 */
package app.image.coil

import androidx.compose.runtime.Stable

@Stable
public interface AsyncImageModelEqualityDelegate {
    /**
     * Returns true if [first] should be considered equal to [second].
     */
    public fun equals(first: Any?, second: Any?): Boolean

    /**
     * Returns the hashcode of [value].
     */
    public fun hashCode(value: Any?): Int

    public companion object {
        /**
         * An equality delegate that compares only the context, data,
         * memoryCacheKey, memoryCacheKeyExtras, diskCacheKey,
         * sizeResolver, scale and precision properties of [ve.i].
         * Other values will be compared using their default [equals] and [hashCode] implementations.
         */
        public val Default: AsyncImageModelEqualityDelegate = object : AsyncImageModelEqualityDelegate {
            override fun equals(first: Any?, second: Any?): Boolean {
                if (this === second) {
                    return true
                }
                // Only the listed fields are checked, so two ve.i values that differ in any other
                // field still count as equal.
                if (first is ve.i && second is ve.i) {
                    return (first.context == second.context
                            && first.data == second.data
                            && first.memoryCacheKey == second.memoryCacheKey
                            && first.memoryCacheKeyExtras == second.memoryCacheKeyExtras
                            && first.diskCacheKey == second.diskCacheKey
                            && first.sizeResolver == second.sizeResolver
                            && first.scale == second.scale
                            && first.precision == second.precision)
                }
                // Mixed or non-ve.i pairs use standard equals: null with null is true, and null
                // with a value is false.
                return first == second
            }

            override fun hashCode(value: Any?): Int {
                // Non-ve.i values hash like the fallback in equals, with null giving 0.
                if (value !is ve.i) {
                    return value?.hashCode() ?: 0
                }
                // Folds in the same eight fields that equals compares, multiplying by 31 at each
                // step (field hashes 1 then 2 give 31*1+2 = 33). This way, equal models always get
                // equal hashes.
                var result = value.context.hashCode()
                result = 31 * result + value.data.hashCode()
                // Both cache keys may be null, and a null key adds 0.
                result = 31 * result + (value.memoryCacheKey?.hashCode() ?: 0)
                result = 31 * result + value.memoryCacheKeyExtras.hashCode()
                result = 31 * result + (value.diskCacheKey?.hashCode() ?: 0)
                result = 31 * result + value.sizeResolver.hashCode()
                result = 31 * result + value.scale.hashCode()
                result = 31 * result + value.precision.hashCode()
                return result
            }

            override fun toString(): String {
                return "AsyncImageModelEqualityDelegate.Default"
            }
        }

        /**
         * An equality delegate that compares all properties.
         */
        public val AllProperties: AsyncImageModelEqualityDelegate = object : AsyncImageModelEqualityDelegate {
            override fun equals(first: Any?, second: Any?): Boolean {
                return first == second
            }

            override fun hashCode(value: Any?): Int {
                return value?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "AsyncImageModelEqualityDelegate.AllProperties"
            }
        }
    }
}
