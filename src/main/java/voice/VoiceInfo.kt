/*
 * Pairs a Double distance along a geometry with an Int time offset.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class VoiceInfo(val distanceAlongGeometry: Double, val timeOffset: Int)
