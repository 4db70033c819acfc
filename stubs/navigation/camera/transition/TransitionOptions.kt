/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package navigation.camera.transition

/** Limits of a camera transition: its longest allowed duration in milliseconds. */
class TransitionOptions private constructor(val maxDuration: Long) {
    class Builder {
        private var maxDuration: Long = 3_500L

        fun maxDuration(maxDuration: Long): Builder = apply { this.maxDuration = maxDuration }

        fun build() = TransitionOptions(maxDuration)
    }
}
