/*
 * Links a map segment to an index, offset, optional id and confirmation flag.
 */
package app.navigation6

internal data class SegmentNotification(
    val index: Int,
    val segment: MapSegment,
    val offset: Int,
    val id: String?,
    val needsConfirmation: Boolean,
)
