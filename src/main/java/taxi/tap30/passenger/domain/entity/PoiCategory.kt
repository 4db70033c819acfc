/*
 * Wraps a category type string as its own type, usually unboxed at runtime.
 */
package taxi.tap30.passenger.domain.entity

@JvmInline
value class PoiCategory(
    val type: String,
)
