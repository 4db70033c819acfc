/*
 * Tags a map segment with leg index, offset, optional id and confirmation flag.
 */
package app.navigation6

internal data class LegAnnotationMapSegment(
    val segment: MapSegment,
    val legSegmentIndex: Int,
    val distanceOffset: Int,
    val id: String?,
    val needsConfirmation: Boolean,
)
