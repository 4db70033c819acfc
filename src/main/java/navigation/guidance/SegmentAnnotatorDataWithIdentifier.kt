/*
 * Pins a hazard annotation to its place on a route by route, step and leg index.
 */
package navigation.guidance

data class SegmentAnnotatorDataWithIdentifier(
    val routeIndex: Int,
    val stepIndex: Int,
    val legIndex: Int,
    val segmentAnnotatorData: SegmentAnnotatorData,
) {
    companion object {
        /**
         * A sample at index 0 for route, step and leg, wrapping the annotation mock.
         */
        val mock = SegmentAnnotatorDataWithIdentifier(
            0,
            0,
            0,
            SegmentAnnotatorData.mock
        )
    }
}
